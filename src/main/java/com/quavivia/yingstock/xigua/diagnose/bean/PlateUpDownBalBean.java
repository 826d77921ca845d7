/*
 * Serializable value holder for three int counts named up, equal and bot. Each count has a plain
 * getter and setter and stays zero until it is set.
 */
package com.quavivia.yingstock.xigua.diagnose.bean;

import java.io.Serializable;

public class PlateUpDownBalBean implements Serializable{

    private int up;
    private int equal;
    private int bot;

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public int getEqual() {
        return equal;
    }

    public void setEqual(int equal) {
        this.equal = equal;
    }

    public int getBot() {
        return bot;
    }

    public void setBot(int bot) {
        this.bot = bot;
    }
}
