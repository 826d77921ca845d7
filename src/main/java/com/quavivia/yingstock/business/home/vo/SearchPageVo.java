/*
 * Holds today's and total 诊股 counts. When a count is missing from the data, it reads 0.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

/**
 * 诊股次数
 */
public class SearchPageVo implements Serializable {

    private int todayCount;
    private int allCount;

    public int getTodayCount() {
        return todayCount;
    }

    public int getAllCount() {
        return allCount;
    }
}
