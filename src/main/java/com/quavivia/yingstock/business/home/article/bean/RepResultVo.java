/*
 * Serializable holder for one stock's report result: code, name, a total score, average, lowest
 * and highest target prices, an inst_pct_rank value and a summary word, each with a plain getter
 * and setter.
 */
package com.quavivia.yingstock.business.home.article.bean;

import java.io.Serializable;

public class RepResultVo implements Serializable {

    private String stockcode;
    private String stockname;
    /**
     * Fields that are never set keep Java defaults: 0 for the int fields, 0.0 for the prices and
     * null for the strings. A zero price therefore cannot be told apart from a missing one here.
     */
    private int total_score;
    private double average_target_price;
    private double lowest_target_price;
    private double highest_target_price;
    private int inst_pct_rank;
    private String summary_word;//总结词

    public String getStockcode() {
        return stockcode;
    }

    public void setStockcode(String stockcode) {
        this.stockcode = stockcode;
    }

    public String getStockname() {
        return stockname;
    }

    public void setStockname(String stockname) {
        this.stockname = stockname;
    }

    public int getTotal_score() {
        return total_score;
    }

    public void setTotal_score(int total_score) {
        this.total_score = total_score;
    }

    public double getAverage_target_price() {
        return average_target_price;
    }

    public void setAverage_target_price(double average_target_price) {
        this.average_target_price = average_target_price;
    }

    public double getLowest_target_price() {
        return lowest_target_price;
    }

    public void setLowest_target_price(double lowest_target_price) {
        this.lowest_target_price = lowest_target_price;
    }

    public double getHighest_target_price() {
        return highest_target_price;
    }

    public void setHighest_target_price(double highest_target_price) {
        this.highest_target_price = highest_target_price;
    }

    public int getInst_pct_rank() {
        return inst_pct_rank;
    }

    public void setInst_pct_rank(int inst_pct_rank) {
        this.inst_pct_rank = inst_pct_rank;
    }

    public String getSummary_word() {
        return summary_word;
    }

    public void setSummary_word(String summary_word) {
        this.summary_word = summary_word;
    }
}
