/*
 * Wraps any View in a LoadLayout in place: it finds the view's index in its parent, detaches it,
 * makes it the success state of a new LoadLayout built on the view's own context, and adds the
 * LoadLayout back at that same index with the original layout params. With no parent the
 * LoadLayout is still built and returned, but nothing is attached.
 */
package com.kingja.loadsir.target;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadLayout;

public class ViewTarget implements ITarget {
    @Override
    public boolean equals(Object o) {
        return o instanceof View;
    }

    @Override
    public LoadLayout replaceView(Object target, Callback.OnReloadListener listener) {
        View oldContent = (View) target;
        ViewGroup contentParent = (ViewGroup)oldContent.getParent();//eg :LinearLayout   可以有多个子View

        int childCount = contentParent == null ? 0 : contentParent.getChildCount();
        // Stays 0 when there is no parent or the view is not found among the children.
        int index = 0;
        for (int i = 0; i < childCount; i++) {
            if (contentParent.getChildAt(i) == oldContent) {//找到子View对应的位置
                index = i;
                break;
            }
        }
        if (contentParent != null) {
            contentParent.removeView(oldContent);//移出旧的子View
        }
        ViewGroup.LayoutParams layoutParams = oldContent.getLayoutParams();
        LoadLayout rootLayout = new LoadLayout(oldContent.getContext(), listener);
        rootLayout.setupSuccessLayout(new SuccessCallback(oldContent,  oldContent.getContext(), listener));
        if (contentParent != null) {
            contentParent.addView(rootLayout, index, layoutParams);
        }
        return rootLayout;
    }
}
