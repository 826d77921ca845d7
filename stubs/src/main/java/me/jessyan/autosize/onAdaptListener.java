// Stand-in for AndroidAutoSize: called around the adaptation of each created activity.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
