// Stand-in for the Tencent SuperPlayer kit (LiteAV player demo module): play-time formatting.
package com.tencent.liteav.demo.play.utils;

import java.util.Locale;

public class TCTimeUtil {

    /** Seconds as "mm:ss", or "hh:mm:ss" from one hour on; negative values count as 0. */
    public static String formattedTime(long second) {
        long s = Math.max(0, second);
        long h = s / 3600;
        long m = s % 3600 / 60;
        long sec = s % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, sec)
                : String.format(Locale.US, "%02d:%02d", m, sec);
    }
}
