// Stand-in for the hubble statistics SDK's tracker timer: keeps only its running state.
package com.baijiayun.hubble.sdk.util;

public class PeriodicTimer {
    private static int interval;
    private boolean running;

    public static void setInterval(int type) {
        interval = type;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
