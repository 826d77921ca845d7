/*
 * Read-only record of one stock notice: a numeric id and two strings, exposed through getters
 * only, with no setters.
 */
package com.libs.core.web;

import java.io.Serializable;

/**
 * 个股公告
 */
public class StockNoticeVo implements Serializable {

    private long ANNOUNMTID;
    private String ANNOUNMT2;
    private String PUBLISHDATE;

    public long getANNOUNMTID() {
        return ANNOUNMTID;
    }

    public String getANNOUNMT2() {
        return ANNOUNMT2;
    }

    public String getPUBLISHDATE() {
        return PUBLISHDATE;
    }
}
