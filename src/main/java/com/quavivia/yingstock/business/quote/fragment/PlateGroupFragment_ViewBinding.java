/*
 * Assigns the fragment's list component and refresh layout from their views by ID, failing if a
 * view is missing or has the wrong type, and clears both fields on unbind.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PlateGroupFragment_ViewBinding implements Unbinder {
  private PlateGroupFragment target;

  public PlateGroupFragment_ViewBinding(PlateGroupFragment target, View source) {
    this.target = target;

    target.cp_self_stock_list = Utils.findRequiredViewAsType(source, R.id.cp_self_stock_list, "field 'cp_self_stock_list'", PlateStockListComponent.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlateGroupFragment target = this.target;
    // A second unbind throws, because target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cp_self_stock_list = null;
    target.smart_refresh = null;
  }
}
