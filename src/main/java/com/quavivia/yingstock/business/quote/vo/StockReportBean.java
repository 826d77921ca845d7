/*
 * Holds one institutional research report entry: institution, title, author, read count, report
 * time, class and a link string. Its only logic is getReadPeople, which turns readNum into display
 * text.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;

/**
 * 机构报告信息
 */
public class StockReportBean implements Serializable {

    //机构名称
    private String instName;

    //标题
    private String title;

    //作者
    private String author;

    //阅读数
    private long readNum;

    /**
     * Zero or negative counts give an empty string. Counts above 10000 are divided by 10000.0 and
     * formatted with one decimal and 万 in the default locale, so 25000 gives 2.5万 and 12345 gives
     * 1.2万. 10000 itself and smaller positive counts print as plain digits.
     */
    public String getReadPeople() {
        if (readNum <= 0) {
            return "";
        }

        if (readNum > 10000) {
            String format = "%.1f万";
            return String.format(format, readNum / 10000.0);
        }

        return readNum + "";
    }

    private String reportTime;


    //报告分类 研报的分类
    private String reportClass;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //url
    private String goUrl;

    //报告分类
    public String getReportClass() {
        return reportClass;
    }

    public void setReportClass(String reportClass) {
        this.reportClass = reportClass;
    }

    public String getInstName() {
        return instName;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getReadNum() {
        return readNum;
    }

    public void setReadNum(long readNum) {
        this.readNum = readNum;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getGoUrl() {
        return goUrl;
    }

    public void setGoUrl(String goUrl) {
        this.goUrl = goUrl;
    }
}
