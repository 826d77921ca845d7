// Stand-in for FloatWindow (com.yhao.floatwindow, not on Maven Central): the app opens no window through it and only calls destroy() when the main screen goes away.
package com.yhao.floatwindow;

public class FloatWindow {

    private FloatWindow() {
    }

    /**
     * Removes the default float window; there is none to remove.
     */
    public static void destroy() {
    }
}
