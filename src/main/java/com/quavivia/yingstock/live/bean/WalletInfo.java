/*
 * Wallet totals as doubles: total earnings and the amount still withdrawable.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 钱包：累计收益和可提现金额
 */
public class WalletInfo {

    private double totalAmount;
    private double remainAmount;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(double remainAmount) {
        this.remainAmount = remainAmount;
    }
}
