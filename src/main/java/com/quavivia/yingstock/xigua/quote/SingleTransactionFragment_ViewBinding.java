/*
 * ButterKnife binder that fills the fragment's seven view fields from the inflated layout and
 * clears them again on unbind.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.module.stockchange.component.MStockChangeFilterComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleTransactionFragment_ViewBinding implements Unbinder {
  private SingleTransactionFragment target;

  /**
   * Each lookup finds the view by id and checks its type, and fails if it is missing or of another
   * type; the description string names the field in that error.
   */
  public SingleTransactionFragment_ViewBinding(SingleTransactionFragment target, View source) {
    this.target = target;

    target.smart_refresh = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_radio_list = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_radio_list, "field 'rv_radio_list'", RecyclerView.class);
    target.layout_self_stock = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.layout_self_stock, "field 'layout_self_stock'", ConstraintLayout.class);
    target.tv_add_self_stock = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_add_self_stock, "field 'tv_add_self_stock'", ConstraintLayout.class);
    target.ll_container = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.cp_filter_container = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cp_filter_container, "field 'cp_filter_container'", MStockChangeFilterComponent.class);
    target.tv_des = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleTransactionFragment target = this.target;
    // Unbinding works once; a second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.smart_refresh = null;
    target.rv_radio_list = null;
    target.layout_self_stock = null;
    target.tv_add_self_stock = null;
    target.ll_container = null;
    target.cp_filter_container = null;
    target.tv_des = null;
  }
}
