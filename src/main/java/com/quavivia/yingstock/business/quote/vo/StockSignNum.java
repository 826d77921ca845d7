/*
 * Holds four integer fields named MACD, ENE, KDJ and RSI, each 0 until set. It has only getters
 * and setters, and no logic links the four values.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;

public class StockSignNum implements Serializable {
    private int MACD;

    public int getMACD() {
        return MACD;
    }

    public void setMACD(int MACD) {
        this.MACD = MACD;
    }

    public int getENE() {
        return ENE;
    }

    public void setENE(int ENE) {
        this.ENE = ENE;
    }

    public int getKDJ() {
        return KDJ;
    }

    public void setKDJ(int KDJ) {
        this.KDJ = KDJ;
    }

    public int getRSI() {
        return RSI;
    }

    public void setRSI(int RSI) {
        this.RSI = RSI;
    }

    private int ENE;
    private int KDJ;
    private int RSI;
}
