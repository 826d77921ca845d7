/*
 * Binds ModifyNicknameFragment's title and edit views and routes clicks on the back and save views
 * to its onClick, following the ButterKnife Unbinder pattern. The constructor looks up each view
 * once from the inflated source view. It writes two of them into the fragment's fields and keeps
 * the two clickable views so that unbind can detach their listeners. unbind must run exactly once
 * after the constructor; a second call throws because target has been cleared.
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

public class ModifyNicknameFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and also serves as the already-unbound flag.
     */
    private ModifyNicknameFragment target;

    private View backTvView;
    private View saveBtnView;

    public ModifyNicknameFragment_ViewBinding(final ModifyNicknameFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view
        // is not a TextView, so a layout mismatch shows up at bind time.
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'",TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.edit_text, "field 'mEditText'",ClearEditText.class);

        backTvView = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
        // The debouncing listener drops a click that arrives before the previous one is released,
        // so a double tap reaches onClick once; the instrumentation calls bracket the forwarded
        // click.
        backTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        saveBtnView = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.save_btn, "method 'onClick'");
        saveBtnView.setOnClickListener(new DebouncingOnClickListener() {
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
        ModifyNicknameFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.mTitleTv = null;
        target.mEditText = null;

        backTvView.setOnClickListener(null);
        backTvView = null;

        saveBtnView.setOnClickListener(null);
        saveBtnView = null;

    }
}
