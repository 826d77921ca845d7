package com.quavivia.yingstock.live.helper;

/**
 * Callbacks of CountdownScheduler's timers. All default to no-ops, so each caller overrides only
 * the moments it needs. The ticker calls the first five; the delayed timers call only onFinish.
 */
public abstract class RankDialogListener {

    /**
     * Every 200 ms tick of the ticker.
     */
    public void onTick() {
    }

    /**
     * Every fifth tick, once a second.
     */
    public void onSecondElapsed() {
    }

    /**
     * 3 s before the ticker ends.
     */
    public void onThreeSecondsLeft() {
    }

    public void onSixHundredMillisLeft() {
    }

    public void onFourHundredMillisLeft() {
    }

    /**
     * The ticker's last tick, or a delayed timer firing.
     */
    public void onFinish() {
    }
}
