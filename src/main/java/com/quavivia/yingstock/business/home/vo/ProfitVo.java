/*
 * Holds a date and three profit figures, total, month and day, all kept as Strings exactly as set,
 * so callers must parse them before doing arithmetic, and any field never assigned reads null.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

public class ProfitVo implements Serializable {

    private String date;
    private String allProfit;
    private String monthProfit;
    private String dayProfit;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getAllProfit() {
        return allProfit;
    }

    public void setAllProfit(String allProfit) {
        this.allProfit = allProfit;
    }

    public String getMonthProfit() {
        return monthProfit;
    }

    public void setMonthProfit(String monthProfit) {
        this.monthProfit = monthProfit;
    }

    public String getDayProfit() {
        return dayProfit;
    }

    public void setDayProfit(String dayProfit) {
        this.dayProfit = dayProfit;
    }


}
