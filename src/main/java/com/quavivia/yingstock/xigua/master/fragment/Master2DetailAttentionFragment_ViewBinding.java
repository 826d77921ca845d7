/*
 * Looks up smart_refresh and rv_container in the inflated layout and stores them in the fragment's
 * fields of the same names; each lookup throws if the view is missing or of another type, and
 * unbind sets both fields back to null.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Master2DetailAttentionFragment_ViewBinding implements Unbinder {
    private Master2DetailAttentionFragment target;

    public Master2DetailAttentionFragment_ViewBinding(Master2DetailAttentionFragment target, View source) {
        this.target = target;

        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rv_container = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rv_container'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Master2DetailAttentionFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.rv_container = null;
    }
}
