// Stand-in for the hubble statistics SDK's network watcher: no network is allowed for statistics.
package com.baijiayun.hubble.sdk.util;

public class NetworkUtil {

    public interface NetworkListener {
        void onNetworkChanged();
    }

    public static void register(NetworkListener listener) {
    }

    public static void unregister() {
    }

    public static void setMaskEnabled(boolean enabled) {
    }

    public static void setAllowedMask(int mask) {
    }

    public static boolean isNetworkAllowed() {
        return false;
    }

    public static boolean isWifiConnected() {
        return false;
    }
}
