/*
 * Binds five views of the HSTransactionFragment layout into the fragment's fields, and clears them
 * on unbind. The bound fields are smart_refresh, rv_radio_list, llContainer, cp_filter_container
 * and cp_empty_view.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent;
import com.quavivia.yingstock.xigua.module.stockchange.component.MStockChangeFilterComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 沪深
 */
public class HSTransactionFragment_ViewBinding implements Unbinder {
  private HSTransactionFragment target;

  /**
   * The caller must pass the fragment's inflated root as source. A missing id or wrong view class
   * makes the required lookup throw, naming the field in the message.
   */
  public HSTransactionFragment_ViewBinding(HSTransactionFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(
        source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_radio_list = Utils.findRequiredViewAsType(
        source, R.id.rv_radio_list, "field 'rv_radio_list'", RecyclerView.class);

    target.llContainer = Utils.findRequiredViewAsType(
            source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);

    target.cp_filter_container = Utils.findRequiredViewAsType(
            source, R.id.cp_filter_container, "field 'cp_filter_container'", MStockChangeFilterComponent.class);

    target.cp_empty_view = Utils.findRequiredViewAsType(
            source, R.id.cp_empty_view, "field 'cp_empty_view'", EmptyViewComponent.class);
  }

  @Override
  public void unbind() {
    HSTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail on the check above, instead of nulling the
    // fields again.
    this.target = null;

    // Drops the view references so the fragment does not keep views from a layout that has been
    // unbound.
    target.smart_refresh = null;
    target.rv_radio_list = null;
    target.llContainer = null;
    target.cp_filter_container = null;
    target.cp_empty_view = null;
  }
}
