/*
 * Holds one date with an overall, a monthly and a daily profit value.
 */
package com.quavivia.yingstock.business.home.vo;

import java.io.Serializable;

public class TranzVo implements Serializable{

    /**
     * date : 2018-08-15
     * allProfit : 4
     * dayProfit : 1
     * monthProfit : 6
     */

    // 日期
    private String date;
    // 自开收益
    private String allProfit;
    // 当月收益
    private String monthProfit;
    // 当日收益
    private String dayProfit;

    /**
     * The date and all three profit values are kept as strings. No parsing or arithmetic happens
     * here, so any numeric use has to convert them first, and a null or non-numeric value passes
     * through as it is.
     */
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
