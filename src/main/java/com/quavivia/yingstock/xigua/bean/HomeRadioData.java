/*
 * Carries radio items grouped into morning, noon and afternoon lists, plus an int type, each
 * stored and returned by its getter as given.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;
import java.util.List;

public class HomeRadioData implements Serializable {

    /**
     * No values for type are defined in this class; it is stored and returned as is, and reads 0
     * if never set.
     */
    private int type;
    /**
     * The three time-slot lists are independent of each other, and a slot that was never set reads
     * back as null.
     */
    private List<VideoRadioData.RadiosBean> morning;
    private List<VideoRadioData.RadiosBean> noon;
    private List<VideoRadioData.RadiosBean> afternoon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<VideoRadioData.RadiosBean> getMorning() {
        return morning;
    }

    public void setMorning(List<VideoRadioData.RadiosBean> morning) {
        this.morning = morning;
    }

    public List<VideoRadioData.RadiosBean> getNoon() {
        return noon;
    }

    public void setNoon(List<VideoRadioData.RadiosBean> noon) {
        this.noon = noon;
    }

    public List<VideoRadioData.RadiosBean> getAfternoon() {
        return afternoon;
    }

    public void setAfternoon(List<VideoRadioData.RadiosBean> afternoon) {
        this.afternoon = afternoon;
    }
}
