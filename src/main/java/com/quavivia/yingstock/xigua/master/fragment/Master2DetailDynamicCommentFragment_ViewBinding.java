/*
 * Looks up the fragment's refresh layout and list by resource id and stores them in its fields,
 * then clears them again on unbind.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Master2DetailDynamicCommentFragment_ViewBinding implements Unbinder {

    private Master2DetailDynamicCommentFragment target;

    public Master2DetailDynamicCommentFragment_ViewBinding(Master2DetailDynamicCommentFragment target, View source) {
        this.target = target;

        // The lookup fails with an error naming the field if the view is missing or has another
        // type.
        target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
        target.rv_container = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rv_container'", RecyclerView.class);
    }

    /**
     * Can run only once: the target is dropped first, so a second call throws, and the fragment's
     * view fields are then cleared.
     */
    @Override
    public void unbind() {
        Master2DetailDynamicCommentFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smart_refresh = null;
        target.rv_container = null;
    }
}
