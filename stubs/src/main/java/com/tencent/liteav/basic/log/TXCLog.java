// Stand-in for the Tencent LiteAV SDK's log: writes to android.util.Log.
package com.tencent.liteav.basic.log;

import android.util.Log;

public class TXCLog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
