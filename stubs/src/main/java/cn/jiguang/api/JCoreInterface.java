// Stand-in for the JCore SDK: the wake-up switch; nothing is woken here.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {

    public static void setWakeEnable(Context context, boolean enable) {
    }
}
