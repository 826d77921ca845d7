/*
 * Counts of rising and falling stocks for the market, held as eleven int fields with one getter
 * and one setter each and no logic linking them.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

/**
 * 涨跌家数
 */
public class MarketOverviewBean implements Serializable {

    /**
     * numTop : 3669
     * nump1 : 192
     * nump2 : 1916
     * nump3 : 1147
     * nump4 : 195
     * num0 : 219
     * numDown : 3509
     * numm1 : 1188
     * numm2 : 1120
     * numm3 : 1015
     * numm4 : 140
     */

    private int numTop;
    /**
     * Do not derive the totals from the sample's bucket fields: nump1 to nump4 give 192 + 1916 +
     * 1147 + 195 = 3450, while numTop is 3669, so numTop is read as its own value.
     */
    private int nump1;
    private int nump2;
    private int nump3;
    private int nump4;
    /**
     * Every field defaults to 0 when it is not set, which looks the same as a real count of zero.
     */
    private int num0;
    private int numDown;
    /**
     * Likewise, numm1 to numm4 in the sample sum to 1188 + 1120 + 1015 + 140 = 3463, not the
     * numDown of 3509.
     */
    private int numm1;
    private int numm2;
    private int numm3;
    private int numm4;

    public int getNumTop() {
        return numTop;
    }

    public void setNumTop(int numTop) {
        this.numTop = numTop;
    }

    public int getNump1() {
        return nump1;
    }

    public void setNump1(int nump1) {
        this.nump1 = nump1;
    }

    public int getNump2() {
        return nump2;
    }

    public void setNump2(int nump2) {
        this.nump2 = nump2;
    }

    public int getNump3() {
        return nump3;
    }

    public void setNump3(int nump3) {
        this.nump3 = nump3;
    }

    public int getNump4() {
        return nump4;
    }

    public void setNump4(int nump4) {
        this.nump4 = nump4;
    }

    public int getNum0() {
        return num0;
    }

    public void setNum0(int num0) {
        this.num0 = num0;
    }

    public int getNumDown() {
        return numDown;
    }

    public void setNumDown(int numDown) {
        this.numDown = numDown;
    }

    public int getNumm1() {
        return numm1;
    }

    public void setNumm1(int numm1) {
        this.numm1 = numm1;
    }

    public int getNumm2() {
        return numm2;
    }

    public void setNumm2(int numm2) {
        this.numm2 = numm2;
    }

    public int getNumm3() {
        return numm3;
    }

    public void setNumm3(int numm3) {
        this.numm3 = numm3;
    }

    public int getNumm4() {
        return numm4;
    }

    public void setNumm4(int numm4) {
        this.numm4 = numm4;
    }
}
