/*
 * Binds the views of a SingleStockTransactionDetailActivity layout to the activity's fields, and
 * clears those fields again on unbind. The constructors look up each view by id, check its type,
 * and assign it. unbind then drops every reference, and it can run only once per binding.
 */
package com.quavivia.yingstock.xigua.module.stockchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent;
import com.quavivia.yingstock.xigua.module.stockchange.component.MStockChangeFilterComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleStockTransactionDetailActivity_ViewBinding implements Unbinder {
  private SingleStockTransactionDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public SingleStockTransactionDetailActivity_ViewBinding(
      SingleStockTransactionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is looked up as a required view of the stated type. A missing id or a view of
   * another class makes Utils.findRequiredViewAsType throw, and the quoted field name appears in
   * that error message.
   */
  public SingleStockTransactionDetailActivity_ViewBinding(
      SingleStockTransactionDetailActivity target, View source) {
    this.target = target;

    target.ll_parent_container = Utils.findRequiredViewAsType(
        source, R.id.ll_parent_container, "field 'll_parent_container'", LinearLayout.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    // tv_title's id comes from the com.alrevel.share R class, not this module's R, so the layout must
    // include that title view.
    target.tv_title = Utils.findRequiredViewAsType(
        source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_search_icon = Utils.findRequiredViewAsType(
        source, R.id.tv_search_icon, "field 'tv_search_icon'", TextView.class);
    target.tv_set_icon = Utils.findRequiredViewAsType(source, R.id.tv_set_icon, "field 'tv_set_icon'", TextView.class);
    target.tv_trade_time = Utils.findRequiredViewAsType(
        source, R.id.tv_trade_time, "field 'tv_trade_time'", TextView.class);
    target.iv_rule = Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'iv_rule'", ImageView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(
        source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.cp_filter_container = Utils.findRequiredViewAsType(
        source, R.id.cp_filter_container, "field 'cp_filter_container'", MStockChangeFilterComponent.class);
    target.rv_stock_change_list = Utils.findRequiredViewAsType(
        source, R.id.rv_stock_change_list, "field 'rv_stock_change_list'", RecyclerView.class);
    target.cp_empty_view = Utils.findRequiredViewAsType(
        source, R.id.cp_empty_view, "field 'cp_empty_view'", EmptyViewComponent.class);
  }

  /**
   * Nulls every field bound above so the activity no longer holds these views once the binding
   * ends.
   */
  @Override
  public void unbind() {
    SingleStockTransactionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the null check above and
    // throws, instead of clearing the fields twice.
    this.target = null;

    target.ll_parent_container = null;
    target.tv_back = null;
    target.tv_title = null;
    target.tv_search_icon = null;
    target.tv_set_icon = null;
    target.tv_trade_time = null;
    target.iv_rule = null;
    target.smart_refresh = null;
    target.cp_filter_container = null;
    target.rv_stock_change_list = null;
    target.cp_empty_view = null;
  }
}
