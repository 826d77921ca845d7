/*
 * Binds the report list and empty view of StockReportFragment from its inflated layout and clears
 * them on unbind. The constructor throws if either id is missing or has the wrong view type.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.EmptyView;
import com.libs.core.common.view.LoadMoreRecyclerView;

public class StockReportFragment_ViewBinding implements Unbinder {
  private StockReportFragment target;

  public StockReportFragment_ViewBinding(StockReportFragment target, View source) {
    this.target = target;

    target.rv_stock_report = Utils.findRequiredViewAsType(source, R.id.rv_stock_report, "field 'rv_stock_report'", LoadMoreRecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyView.class);
  }

  @Override
  public void unbind() {
    StockReportFragment target = this.target;
    // A second unbind() throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_stock_report = null;
    target.empty_view = null;
  }
}
