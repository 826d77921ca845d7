/*
 * A mutable record for one minute of price data. The constructor fixes the time, the close and the
 * two running totals. Every other number stays at 0 until a caller sets it with a setter.
 */
package com.alrevel.quote2.model;

import java.io.Serializable;

/**
 * One minute of the time-share chart. volumeYS and amountYS are the day's running totals as the
 * server sent them; volume and amount are this minute's own share, set by MinLineMerger.
 */
public class MinDataVo implements Serializable {
    private long time;
    private double close;
    private double volumeYS;
    private double amountYS;
    private double volume;
    private double amount;
    /**
     * It can be set here but has no getter, so its value is only reachable through serialization.
     */
    private int upOrDown;
    private double stockMeanLine;
    private double zde;
    private double zdf;

    /**
     * Only these four values are taken here. volume, amount, the mean line, zde and zdf read as
     * 0.0 until they are set.
     */
    public MinDataVo(long time, double close, double volumeYS, double amountYS) {
        this.time = time;
        this.close = close;
        this.volumeYS = volumeYS;
        this.amountYS = amountYS;
    }

    public long getTime() {
        return time;
    }

    public double getClose() {
        return close;
    }

    public double getVolumeYS() {
        return volumeYS;
    }

    public double getAmountYS() {
        return amountYS;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setUpOrDown(int upOrDown) {
        this.upOrDown = upOrDown;
    }

    public double getStockMeanLine() {
        return stockMeanLine;
    }

    public void setStockMeanLine(double stockMeanLine) {
        this.stockMeanLine = stockMeanLine;
    }

    public double getZde() {
        return zde;
    }

    public void setZde(double zde) {
        this.zde = zde;
    }

    public double getZdf() {
        return zdf;
    }

    public void setZdf(double zdf) {
        this.zdf = zdf;
    }
}
