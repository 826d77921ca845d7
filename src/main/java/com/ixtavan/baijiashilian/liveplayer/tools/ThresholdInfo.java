/*
 * Mutable holder of five int settings for bitrate switching, filled by the constructor and
 * changeable one at a time through setters.
 */
package com.ixtavan.baijiashilian.liveplayer.tools;

/**
 * 码率切换阈值，交给原生引擎
 */
public class ThresholdInfo {
    private int minVideoBitrate;
    private int switchDownThreshold;
    private int switchUpThreshold;
    private int lagHighThreshold;
    private int switchInterval;

    /**
     * All five arguments are int and are taken in field order, so swapping two of them still
     * compiles; pass them by position with care.
     */
    public ThresholdInfo(int minVideoBitrate, int switchDownThreshold, int switchUpThreshold, int lagHighThreshold, int switchInterval) {
        this.minVideoBitrate = minVideoBitrate;
        this.switchDownThreshold = switchDownThreshold;
        this.switchUpThreshold = switchUpThreshold;
        this.lagHighThreshold = lagHighThreshold;
        this.switchInterval = switchInterval;
    }

    public int getMinVideoBitrate() {
        return minVideoBitrate;
    }

    /**
     * The setters store any value, including zero or negatives. Nothing here keeps
     * switchDownThreshold and switchUpThreshold in any particular order relative to each other.
     */
    public void setMinVideoBitrate(int minVideoBitrate) {
        this.minVideoBitrate = minVideoBitrate;
    }

    public int getSwitchDownThreshold() {
        return switchDownThreshold;
    }

    public void setSwitchDownThreshold(int switchDownThreshold) {
        this.switchDownThreshold = switchDownThreshold;
    }

    public int getSwitchUpThreshold() {
        return switchUpThreshold;
    }

    public void setSwitchUpThreshold(int switchUpThreshold) {
        this.switchUpThreshold = switchUpThreshold;
    }

    public int getLagHighThreshold() {
        return lagHighThreshold;
    }

    public void setLagHighThreshold(int lagHighThreshold) {
        this.lagHighThreshold = lagHighThreshold;
    }

    public int getSwitchInterval() {
        return switchInterval;
    }

    public void setSwitchInterval(int switchInterval) {
        this.switchInterval = switchInterval;
    }
}
