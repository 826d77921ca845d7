/*
 * Connects CommonActivity's mStatusBar field to the virtual_status_bar view and clears it on
 * unbind. The one-argument constructor searches the whole window through the decor view. unbind
 * works once and throws if called again.
 */
package com.quavivia.yingstock.business;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.libs.core.R;

/**
 * CommonActivity绑定类
 */
public class CommonActivity_ViewBinding implements Unbinder {
    private CommonActivity target;

    public CommonActivity_ViewBinding(CommonActivity target) {
        // The decor view holds the full window hierarchy, so the activity's content must already
        // be set or the required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public CommonActivity_ViewBinding(CommonActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent; the quoted text names the field in that
        // error.
        target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    }

    @Override
    public void unbind() {
        CommonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field, so a second unbind hits the check above and throws.
        this.target = null;
        target.mStatusBar = null;
    }
}
