/*
 * Connects SelfManagerTabHeaderListFragment to its layout. It fills the header list RecyclerView
 * field and routes debounced clicks on the add-header view to the fragment's onClick(View),
 * between instrumentation enter and exit calls. The add view is kept only so unbind() can remove
 * its listener, and unbind() may run once.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelfManagerTabHeaderListFragment_ViewBinding implements Unbinder {
    private SelfManagerTabHeaderListFragment target;

    private View addTabHeaderView;

    public SelfManagerTabHeaderListFragment_ViewBinding(final SelfManagerTabHeaderListFragment target, View source) {
        this.target = target;

        View view;
        target.rv_self_stock_tab_header_list = Utils.findRequiredViewAsType(source, R.id.rv_self_stock_tab_header_list, "field 'rv_self_stock_tab_header_list'", RecyclerView.class);
        // The add view is bound only for its click handler, with no fragment field, so the saved
        // reference is the only way unbind() can reach it.
        view = Utils.findRequiredView(source, R.id.tv_self_add_tab_header, "method 'onClick'");
        addTabHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        SelfManagerTabHeaderListFragment target = this.target;
        // target is cleared first, so a repeated unbind() throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_self_stock_tab_header_list = null;

        addTabHeaderView.setOnClickListener(null);
        addTabHeaderView = null;
    }
}
