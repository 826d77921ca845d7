/*
 * Binds and releases the views of the dynamic row holder. The constructor finds the required
 * fl_container and cp_hot_dynamic views in the row and stores them on the holder, typed as
 * FrameLayout and CommonDynamicComponent. unbind drops its holder reference before nulling both
 * fields, so a repeated call throws IllegalStateException and leaves the holder alone.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;

public class RMaster2DetailDynamicListAdapter$MasterDynamicViewHolder_ViewBinding implements Unbinder {
    private RMaster2DetailDynamicListAdapter.MasterDynamicViewHolder target;

    public RMaster2DetailDynamicListAdapter$MasterDynamicViewHolder_ViewBinding(RMaster2DetailDynamicListAdapter.MasterDynamicViewHolder target, View source) {
        this.target = target;

        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
        target.cp_hot_dynamic = Utils.findRequiredViewAsType(source, R.id.cp_hot_dynamic, "field 'cp_hot_dynamic'", CommonDynamicComponent.class);
    }

    @Override
    public void unbind() {
        RMaster2DetailDynamicListAdapter.MasterDynamicViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl_container = null;
        target.cp_hot_dynamic = null;
    }
}
