// Stand-in for the NBS APM agent: fragment lifecycle hooks; no session is recorded here.
package com.networkbench.agent.impl.instrumentation;

import android.view.ViewGroup;

/**
 * Every hook ignores its arguments here, whereas the real agent records fragment lifecycle timings
 * from them.
 */
public class NBSFragmentSession {

    private static final NBSFragmentSession INSTANCE = new NBSFragmentSession();

    public static NBSFragmentSession getInstance() {
        return INSTANCE;
    }

    public static void fragmentOnCreateEnd(String name) {
    }

    public static void fragmentOnCreateViewBegin(String name, String label, ViewGroup container) {
    }

    public static void fragmentOnCreateViewEnd(String name, String label) {
    }

    public static void fragmentStartEnd(String name, String label) {
    }

    public static void fragmentSessionResumeBegin(String name, String label) {
    }

    public static void fragmentSessionResumeEnd(String name, String label) {
    }

    public static void setUserVisibleHint(boolean isVisibleToUser, String name) {
    }

    public void fragmentSessionStarted(String name, String label) {
    }

    public void fragmentSessionPause(String name, boolean visible) {
    }
}
