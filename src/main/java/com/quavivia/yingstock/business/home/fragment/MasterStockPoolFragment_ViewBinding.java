/*
 * Connects MasterStockPoolFragment's refresh layout and recycler fields to their views in an
 * inflated layout, and nulls them again on unbind.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterStockPoolFragment_ViewBinding implements Unbinder {
  private MasterStockPoolFragment target;

  public MasterStockPoolFragment_ViewBinding(MasterStockPoolFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has a different type,
    // naming the field in the error message.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_master_poop_list = Utils.findRequiredViewAsType(source, R.id.rv_master_poop_list, "field 'rv_master_poop_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterStockPoolFragment target = this.target;
    // unbind can be called only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_master_poop_list = null;
  }
}
