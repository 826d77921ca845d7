/*
 * Connects IndexParamActivity's annotated fields to views found under a root view and routes taps
 * on the back control to the activity's onClick. The constructor fills the fields and attaches the
 * listener. unbind clears them again and may run only once per binding.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class IndexParamActivity_ViewBinding implements Unbinder {
    private IndexParamActivity target;

    private View backView;

    /**
     * Uses the window's decor view as the root, so every lookup searches the activity's whole
     * content.
     */
    public IndexParamActivity_ViewBinding(IndexParamActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IndexParamActivity_ViewBinding(final IndexParamActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the id is absent from the
        // layout, so a layout change shows up here rather than as a later NullPointerException.
        target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
        target.mTitleView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleView'", TextView.class);
        target.mMainListView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.main_list_view, "field 'mMainListView'", ListView.class);
        target.mViceListView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.vice_list_view, "field 'mViceListView'", ListView.class);
        target.mParamSetupView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.param_setup_view, "field 'mParamSetupView'", LinearLayout.class);

        // Kept in a field so that unbind can detach the listener. The debouncing listener drops a
        // repeat tap that arrives in quick succession.
        backView = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        IndexParamActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBar = null;
        target.mTitleView = null;
        target.mMainListView = null;
        target.mViceListView = null;
        target.mParamSetupView = null;

        // Detaching the listener releases its captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
