/*
 * Binds a SelectStockGroupFragment to views in its layout and releases them later. The constructor
 * finds each required view in the given root and puts the typed ones into the fragment's fields.
 * It routes clicks from six views to the fragment's single onClick(View), which must tell them
 * apart by view id. The clickable views are also kept here so unbind can detach their listeners.
 * Unbind is allowed once; after it, the binding holds no references.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelectStockGroupFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private SelectStockGroupFragment target;

  /**
   * These clickable views are held only so unbind can remove their listeners.
   */
  private View addStockView;

  private View warmAmountView;

  private View fundIntoView;

  private View multipointTendencyView;

  private View advancedSelectTextView;

  private View advancedSelectIconView;

  public SelectStockGroupFragment_ViewBinding(final SelectStockGroupFragment target, View source
  ) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type, so
    // a layout change fails here and not at first use.
    target.cp_self_stock_list = Utils.findRequiredViewAsType(source, R.id.cp_self_stock_list, "field 'cp_self_stock_list'", SelectStockListComponent.class);
    target.layout_stock_empty_view = Utils.findRequiredViewAsType(source, R.id.layout_stock_empty_view, "field 'layout_stock_empty_view'", LinearLayout.class);
    // The view is fetched untyped first, so the same instance can be cast into the field and also
    // get a click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_stock, "field 'tv_add_stock' and method 'onClick'");
    target.tv_add_stock = Utils.castView(view, R.id.tv_add_stock, "field 'tv_add_stock'", TextView.class);
    addStockView = view;
    // Butterknife's debouncing listener ignores any click that arrives before the re-enable posted
    // by the previous click has run, so fast repeated taps across these views reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls wrap the fragment's handler; onClick must stay between them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_warm_amount, "field 'tv_warm_amount' and method 'onClick'");
    target.tv_warm_amount = Utils.castView(view, R.id.tv_warm_amount, "field 'tv_warm_amount'", TextView.class);
    warmAmountView = view;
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
    fundIntoView = view;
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
    multipointTendencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Only a click handler is bound here. The fragment has no field for this view or the icon
    // below, and both share onClick with the four text views.
    view = Utils.findRequiredView(source, R.id.tv_advanced_select, "method 'onClick'");
    advancedSelectTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_advanced_select, "method 'onClick'");
    advancedSelectIconView = view;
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
    SelectStockGroupFragment target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views of this layout.
    target.cp_self_stock_list = null;
    target.layout_stock_empty_view = null;
    target.tv_add_stock = null;
    target.tv_warm_amount = null;
    target.tv_fund_into = null;
    target.tv_multipoint_tendency = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // inner listeners, which capture the fragment.
    addStockView.setOnClickListener(null);
    addStockView = null;
    warmAmountView.setOnClickListener(null);
    warmAmountView = null;
    fundIntoView.setOnClickListener(null);
    fundIntoView = null;
    multipointTendencyView.setOnClickListener(null);
    multipointTendencyView = null;
    advancedSelectTextView.setOnClickListener(null);
    advancedSelectTextView = null;
    advancedSelectIconView.setOnClickListener(null);
    advancedSelectIconView = null;
  }
}
