// Stand-in for the UMeng share SDK: looks a resource up by type and name in the app's package.
package com.umeng.socialize.common;

import android.content.Context;

public class ResContainer {

    public static int getResourceId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
