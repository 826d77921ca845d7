/*
 * Binds the single title TextView of PushSetupFragment and clears it again in unbind; no click
 * listeners are attached.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrevel.share.R;

public class PushSetupFragment_ViewBinding implements Unbinder {
    private PushSetupFragment target;


    public PushSetupFragment_ViewBinding(final PushSetupFragment target, View source) {
        this.target = target;

        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'",TextView.class);

    }



    @Override
    public void unbind() {
        PushSetupFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.mTitleTv = null;

    }
}
