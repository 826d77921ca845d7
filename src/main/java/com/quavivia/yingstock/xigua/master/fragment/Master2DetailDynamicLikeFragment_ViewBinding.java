/*
 * Binds the fragment's two views: the constructor looks up the refresh layout and the list by id
 * and assigns them to the target's fields, each lookup requiring the view to exist with the
 * expected type. unbind nulls both fields and forgets the target, and a second unbind throws
 * IllegalStateException.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Master2DetailDynamicLikeFragment_ViewBinding implements Unbinder {

    private Master2DetailDynamicLikeFragment target;

    public Master2DetailDynamicLikeFragment_ViewBinding(Master2DetailDynamicLikeFragment target, View source) {
        this.target = target;

        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rv_container = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rv_container'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        Master2DetailDynamicLikeFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smart_refresh = null;
        target.rv_container = null;
    }
}
