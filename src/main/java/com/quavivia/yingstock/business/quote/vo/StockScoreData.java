/*
 * Carries a single integer total score, 0 when unset, with a getter and setter.
 */
package com.quavivia.yingstock.business.quote.vo;

import java.io.Serializable;

public class StockScoreData implements Serializable{
    private int scoreAll;

    public int getScoreAll() {
        return scoreAll;
    }

    public void setScoreAll(int scoreAll) {
        this.scoreAll = scoreAll;
    }
}
