/*
 * Binds and releases the view of the ad row holder. The constructor looks up the required view
 * cp_feel_stream_ad in the inflated row and stores it on the holder as a FeelStreamAdComponent,
 * and unbind clears that field again. unbind works once per binding: a second call finds target
 * already null and throws IllegalStateException.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.FeelStreamAdComponent;

public class RMaster2DetailDynamicListAdapter$FeelStreamAdViewHolder_ViewBinding implements Unbinder {
    private RMaster2DetailDynamicListAdapter.FeelStreamAdViewHolder target;

    public RMaster2DetailDynamicListAdapter$FeelStreamAdViewHolder_ViewBinding(RMaster2DetailDynamicListAdapter.FeelStreamAdViewHolder target, View source) {
        this.target = target;

        target.cp_feel_stream_ad = Utils.findRequiredViewAsType(source, R.id.cp_feel_stream_ad, "field 'cp_feel_stream_ad'", FeelStreamAdComponent.class);
    }

    @Override
    public void unbind() {
        RMaster2DetailDynamicListAdapter.FeelStreamAdViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cp_feel_stream_ad = null;
    }
}
