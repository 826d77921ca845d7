/*
 * Binds the fragment's bar chart view from the inflated layout into its barchartFinance field when
 * constructed, and sets that field back to null in unbind so the fragment stops holding the view.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.BarChartView;

public class FinanceHotFragment_ViewBinding implements Unbinder {
  private FinanceHotFragment target;

  public FinanceHotFragment_ViewBinding(FinanceHotFragment target, View source) {
    this.target = target;

    target.barchartFinance = Utils.findRequiredViewAsType(source, R.id.barchart_finance, "field 'barchartFinance'", BarChartView.class);
  }

  @Override
  public void unbind() {
    FinanceHotFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barchartFinance = null;
  }
}
