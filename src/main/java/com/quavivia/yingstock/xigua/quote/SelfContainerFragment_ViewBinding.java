/*
 * Binds the fragment's three layout views into its fields by id, failing with a descriptive error
 * if one is missing or of the wrong type, and routes clicks on the edit frame to onClick. unbind
 * clears those fields and the listener so the views no longer reach the fragment. It can run only
 * once per binding.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelfContainerFragment_ViewBinding implements Unbinder {
    private SelfContainerFragment target;

    /**
     * Kept so unbind can remove the click listener set here.
     */
    private View flBianjiView;

    public SelfContainerFragment_ViewBinding(final SelfContainerFragment target, View source) {
        this.target = target;

        View view;
        target.tb_self_stock_group_type = Utils.findRequiredViewAsType(source, R.id.tb_self_stock_group_type, "field 'tb_self_stock_group_type'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.fl_bianji, "field 'fl_bianji' and method 'onClick'");
        target.fl_bianji = Utils.castView(view, R.id.fl_bianji, "field 'fl_bianji'", FrameLayout.class);
        flBianjiView = view;
        // The debouncing listener drops rapid repeated clicks before calling onClick, which
        // applies its own throttle as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.fl_self_stock_group_container = Utils.findRequiredViewAsType(source, R.id.fl_self_stock_group_container, "field 'fl_self_stock_group_container'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SelfContainerFragment target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tb_self_stock_group_type = null;
        target.fl_bianji = null;
        target.fl_self_stock_group_container = null;

        flBianjiView.setOnClickListener(null);
        flBianjiView = null;
    }
}
