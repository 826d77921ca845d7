/*
 * Extends ContractVo with quote values (price, previous close, entry price and zdf), a date string
 * and a reason text. These fields sit on top of whatever ContractVo already holds.
 */
package com.quavivia.yingstock.business.home.vo;

import com.alrevel.quote2.model.ContractVo;

import java.io.Serializable;

public class StockVo extends ContractVo implements Serializable{
    private double price;
    private double preClose;
    private String date;
    private double enterPrice;
    /**
     * Starts at -100, not 0, so getZdf returns -100 until setZdf is called.
     */
    private double zdf = -100;// 股票涨跌幅
    private String reason;   // 记录个股 的短评内容


    /**
     * Only name and code go to the superclass. Market and the type codes are left to ContractVo's
     * own setters.
     */
    public StockVo(String name, String code) {
        super(name, code);
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getEnterPrice() {
        return enterPrice;
    }

    public void setEnterPrice(double enterPrice) {
        this.enterPrice = enterPrice;
    }

    public double getPreClose() {
        return preClose;
    }

    public void setPreClose(double preClose) {
        this.preClose = preClose;
    }

    public double getZdf() {
        return zdf;
    }

    public void setZdf(double zdf) {
        this.zdf = zdf;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

}
