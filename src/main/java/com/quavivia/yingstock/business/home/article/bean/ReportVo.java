/*
 * Describes one research report for listing: title, class, institution, author, read count, time,
 * a link to open, and the stocks it covers. All are exposed through getters only.
 */
package com.quavivia.yingstock.business.home.article.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 研报
 */
public class ReportVo implements Serializable {

    private String title;
    private String reportClass;
    private String instName;
    private String author;
    /**
     * A primitive int, so a count that was never set reads as 0.
     */
    private int readNum;
    private String reportTime;
    private String goUrl;
    /**
     * Returned as stored, so it is null when never set.
     */
    private List<StockMsgBean> stockList;

    public String getTitle() {
        return title;
    }

    public String getReportClass() {
        return reportClass;
    }

    public String getInstName() {
        return instName;
    }

    public String getAuthor() {
        return author;
    }

    public int getReadNum() {
        return readNum;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public List<StockMsgBean> getStockList() {
        return stockList;
    }
}
