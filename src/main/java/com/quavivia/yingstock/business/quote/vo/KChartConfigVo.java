/*
 * Holds three k-line drawing options whose defaults come from the field initializers, so the empty
 * constructor already gives a usable configuration.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;

/**
 * k线绘制配置类
 */
public class KChartConfigVo implements Serializable {

    public static final int STROKE = 0;//空心
    public static final int FILL = 1;//实心

    private int klineYinStyle = FILL;//k线阴线实心、空心绘制方式 0:stroke 1:fill
    private int klineYangStyle = STROKE;//k线阳线实心、空心绘制方式 0:stroke 1:fill
    private boolean isHighLowShow = true;//是否显示最高最低价

    public KChartConfigVo() {
        //默认配置
    }

    public int getKlineYinStyle() {
        return klineYinStyle;
    }

    /**
     * Expects STROKE or FILL, but the setter stores any int without checking it.
     */
    public void setKlineYinStyle(int klineYinStyle) {
        this.klineYinStyle = klineYinStyle;
    }

    public int getKlineYangStyle() {
        return klineYangStyle;
    }

    /**
     * Same as the yin setter: any int is stored, and only 0 and 1 have named constants.
     */
    public void setKlineYangStyle(int klineYangStyle) {
        this.klineYangStyle = klineYangStyle;
    }

    public boolean isHighLowShow() {
        return isHighLowShow;
    }

    public void setHighLowShow(boolean highLowShow) {
        isHighLowShow = highLowShow;
    }
}
