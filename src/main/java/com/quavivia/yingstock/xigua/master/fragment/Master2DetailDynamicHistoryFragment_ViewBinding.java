/*
 * Looks up the fragment's refresh layout and list in the inflated view and assigns them to its
 * fields, and nulls them again on unbind.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Master2DetailDynamicHistoryFragment_ViewBinding implements Unbinder {
    private Master2DetailDynamicHistoryFragment target;

    public Master2DetailDynamicHistoryFragment_ViewBinding(Master2DetailDynamicHistoryFragment target, View source) {
        this.target = target;

        // Each view is found by id and cast to its type; Butter Knife throws if a required view is
        // missing.
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rv_container = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rv_container'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Master2DetailDynamicHistoryFragment target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so a repeated call is caught by the check
        // above.
        this.target = null;

        target.smart_refresh = null;
        target.rv_container = null;
    }
}
