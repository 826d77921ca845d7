/*
 * Holds one bar of a bar chart: its x-axis label, the numeric value that sizes it, and the
 * original value text.
 */
package com.quavivia.yingstock.business.quote.vo;

public class BarChartBean {
    private String xLableName;//x轴标签名

    public BarChartBean(){}

    public BarChartBean(String xLableName,double value,String valueStr){
        this.xLableName=xLableName;
        this.value=value;
        this.valueStr=valueStr;
    }

    public String getxLableName() {
        return xLableName;
    }

    public void setxLableName(String xLableName) {
        this.xLableName = xLableName;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getValueStr() {
        return valueStr;
    }

    private double value;//数值

    /**
     * Set only through the three-argument constructor, since no setter exists for it.
     */
    private String valueStr;//原数值
}
