/*
 * Looks up the fragment's two views by id, throwing if either is missing or of the wrong type, and
 * nulls both fields again on unbind.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.ScienceStockListComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ScienceGroupFragment_ViewBinding implements Unbinder {
  private ScienceGroupFragment target;

  public ScienceGroupFragment_ViewBinding(ScienceGroupFragment target, View source) {
    this.target = target;

    target.cp_self_stock_list = Utils.findRequiredViewAsType(source, R.id.cp_self_stock_list, "field 'cp_self_stock_list'", ScienceStockListComponent.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ScienceGroupFragment target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cp_self_stock_list = null;
    target.smart_refresh = null;
  }
}
