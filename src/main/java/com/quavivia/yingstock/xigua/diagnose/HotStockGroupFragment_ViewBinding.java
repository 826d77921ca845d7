/*
 * Binds views from an inflated layout into fields of a HotStockGroupFragment and sends clicks from
 * six views to its single onClick. The constructor looks up each view, casts it into the fragment
 * field where there is one, and keeps each clickable view in a field here. Each view gets a
 * debounced listener that wraps the fragment call in instrumentation enter and exit hooks. unbind
 * reverses all of this and may be called only once.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class HotStockGroupFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private HotStockGroupFragment target;

  /**
   * These view fields keep each clicked view so unbind can detach its listener; for the two
   * advanced-select views they are the only references, since the fragment has no field for them.
   */
  private View viewAdvancedSelectIcon;

  private View viewFundInto;

  private View viewAddStock;

  private View viewMultipointTendency;

  private View viewWarmAmount;

  private View viewAdvancedSelect;

  public HotStockGroupFragment_ViewBinding(final HotStockGroupFragment target, View source) {
    this.target = target;

    // The lookups throw if the id is missing from source or the view has the wrong type; the
    // quoted text names the field in that error.
    target.rv_self_stock_list = Utils.findRequiredViewAsType(source, R.id.rv_self_stock_list, "field 'rv_self_stock_list'", RecyclerView.class);
    target.layout_stock_empty_view = Utils.findRequiredViewAsType(source, R.id.layout_stock_empty_view, "field 'layout_stock_empty_view'", LinearLayout.class);
    // Reused for each clickable view: it is found once, cast into the fragment field where one
    // exists, remembered here, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_stock, "field 'tv_add_stock' and method 'onClick'");
    target.tv_add_stock = Utils.castView(view, R.id.tv_add_stock, "field 'tv_add_stock'", TextView.class);
    viewAddStock = view;
    // The instrumentation enter and exit calls wrap the fragment's shared onClick, which tells the
    // six views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warm_amount, "field 'tv_warm_amount' and method 'onClick'");
    target.tv_warm_amount = Utils.castView(view, R.id.tv_warm_amount, "field 'tv_warm_amount'", TextView.class);
    viewWarmAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fund_into, "field 'tv_fund_into' and method 'onClick'");
    target.tv_fund_into = Utils.castView(view, R.id.tv_fund_into, "field 'tv_fund_into'", TextView.class);
    viewFundInto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_multipoint_tendency, "field 'tv_multipoint_tendency' and method 'onClick'");
    target.tv_multipoint_tendency = Utils.castView(view, R.id.tv_multipoint_tendency, "field 'tv_multipoint_tendency'", TextView.class);
    viewMultipointTendency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Only a click handler is bound here, so the view is fetched without a cast and kept only in
    // the field below.
    view = Utils.findRequiredView(source, R.id.tv_advanced_select, "method 'onClick'");
    viewAdvancedSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advanced_select, "method 'onClick'");
    viewAdvancedSelectIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    HotStockGroupFragment target = this.target;
    // target is cleared first, so a repeated unbind fails at this check instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment fields drops its references to the view tree.
    target.rv_self_stock_list = null;
    target.layout_stock_empty_view = null;
    target.tv_add_stock = null;
    target.tv_warm_amount = null;
    target.tv_fund_into = null;
    target.tv_multipoint_tendency = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    viewAddStock.setOnClickListener(null);
    viewAddStock = null;
    viewWarmAmount.setOnClickListener(null);
    viewWarmAmount = null;
    viewFundInto.setOnClickListener(null);
    viewFundInto = null;
    viewMultipointTendency.setOnClickListener(null);
    viewMultipointTendency = null;
    viewAdvancedSelect.setOnClickListener(null);
    viewAdvancedSelect = null;
    viewAdvancedSelectIcon.setOnClickListener(null);
    viewAdvancedSelectIcon = null;
  }
}
