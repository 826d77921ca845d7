// Stand-in for the NBS APM agent: the start-up calls; the agent only logs when asked, nothing is sent.
package com.networkbench.agent.impl;

import android.content.Context;
import android.util.Log;

public class NBSAppAgent {

    private static final String TAG = "NBSAppAgent";

    private boolean logging;

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent();
    }

    public NBSAppAgent enableLogging(boolean enable) {
        logging = enable;
        return this;
    }

    public void start(Context context) {
        if (logging) {
            Log.i(TAG, "agent started for " + context.getPackageName());
        }
    }

    public static void setLogging(int level) {
    }
}
