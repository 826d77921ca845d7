/*
 * Connects the fragment's three view fields to its layout and releases them. The constructor looks
 * each one up by id in the given root view, with a type check for the two components, and unbind
 * sets all three back to null.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.SelfIndexBottomComponent;
import com.quavivia.yingstock.business.quote.views.StockPortBottomComponent;

public class SelfIndexBottomFragment_ViewBinding implements Unbinder {
  private SelfIndexBottomFragment target;

  public SelfIndexBottomFragment_ViewBinding(SelfIndexBottomFragment target, View source) {
    this.target = target;

    // Lookup fails when the id is missing or the view has another type, and the string names the
    // field in that error.
    target.cp_layout_self_index = Utils.findRequiredViewAsType(source, R.id.cp_layout_self_index, "field 'cp_layout_self_index'", StockPortBottomComponent.class);
    target.cp_layout_self_index_time_chart = Utils.findRequiredViewAsType(source, R.id.cp_layout_self_index_time_chart, "field 'cp_layout_self_index_time_chart'", SelfIndexBottomComponent.class);
    target.layout_chart_view = Utils.findRequiredView(source, R.id.layout_chart_view, "field 'layout_chart_view'");
  }

  @Override
  public void unbind() {
    SelfIndexBottomFragment target = this.target;
    // Only the first unbind succeeds, since it clears target and a later call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cp_layout_self_index = null;
    target.cp_layout_self_index_time_chart = null;
    target.layout_chart_view = null;
  }
}
