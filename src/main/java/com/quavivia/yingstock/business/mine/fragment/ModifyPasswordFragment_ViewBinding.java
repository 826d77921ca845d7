/*
 * Wires ModifyPasswordFragment to its layout. The constructor fills the title view and the three
 * password edit texts, then attaches debounced click listeners to the back and confirm views. Both
 * listeners forward to the fragment's single onClick, which switches on the view id. The two
 * clickable views are kept in fields so that unbind can detach their listeners. unbind clears
 * target first, so a repeat call throws IllegalStateException instead of touching views that were
 * already released.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.libs.core.common.view.simple.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ModifyPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; null means the bindings are gone.
     */
    private ModifyPasswordFragment target;

    private View backTvView;
    private View confirmBtnView;

    public ModifyPasswordFragment_ViewBinding(final ModifyPasswordFragment target, View source) {
        this.target = target;

        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleView'",TextView.class);
        // Each required lookup throws, naming the quoted field, when the layout lacks the id or
        // the view has another type, so the three password fields are never left null after
        // construction.
        target.mOldPasswordEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.old_password_et, "field 'mOldPasswordEt'",ClearEditText.class);
        target.mNewPasswordEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.new_password_et, "field 'mNewPasswordEt'",ClearEditText.class);
        target.mConfirmPasswordEt = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.confirm_password_et, "field 'mConfirmPasswordEt'",ClearEditText.class);

        backTvView = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
        backTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        confirmBtnView = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.confirm_btn, "method 'onClick'");
        // Debouncing keeps a quick double tap on confirm from submitting the change twice.
        confirmBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }



    @Override
    public void unbind() {
        ModifyPasswordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.mTitleView = null;
        target.mOldPasswordEt = null;
        target.mNewPasswordEt = null;
        target.mConfirmPasswordEt = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // hold the anonymous listeners, which capture the fragment.
        backTvView.setOnClickListener(null);
        backTvView = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;

    }
}
