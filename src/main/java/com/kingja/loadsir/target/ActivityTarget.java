/*
 * Swaps an Activity's content for a LoadLayout: the first child of the android.R.id.content
 * container is detached, made the success state of a new LoadLayout, and the LoadLayout is put
 * back at position 0 with that child's layout params.
 */
package com.kingja.loadsir.target;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;

public class ActivityTarget implements ITarget {
    @Override
    public boolean equals(Object o) {
        return o instanceof Activity;
    }

    @Override
    public LoadLayout replaceView(Object target, Callback.OnReloadListener listener) {
        Activity activity = (Activity) target;
        ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
        View oldContent = contentParent.getChildAt(0);
        contentParent.removeView(oldContent);
        // removeView leaves the params on the detached view, so the wrapper inherits the same
        // sizing.
        ViewGroup.LayoutParams layoutParams = oldContent.getLayoutParams();
        LoadLayout rootLayout = new LoadLayout(activity, listener);
        rootLayout.setupSuccessLayout(new SuccessCallback(oldContent, activity, listener));
        contentParent.addView(rootLayout, 0, layoutParams);
        return rootLayout;
    }

}
