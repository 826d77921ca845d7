/*
 * Connects the fragment's annotated fields to views in the inflated layout and routes clicks on
 * four views to target.onClick. unbind reverses this by clearing the fields, detaching the
 * listeners and releasing the fragment.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockListComponent;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelfStockGroupFragment_ViewBinding implements Unbinder {
  private SelfStockGroupFragment target;

  /**
   * Keeps each clickable view so that unbind can detach its listener.
   */
  private View viewTvAddStock;

  private View viewAnotherBatchBtn;

  private View viewImmediatelyAddBtn;

  private View viewOneKeyAddBtn;

  /**
   * Each required lookup fails if the layout lacks the id, so the layout must contain every id
   * listed here.
   */
  public SelfStockGroupFragment_ViewBinding(final SelfStockGroupFragment target, View source) {
    this.target = target;

    View view;
    // A view of the wrong type fails the cast with the field name in the message.
    target.cp_self_stock_list = Utils.findRequiredViewAsType(source, R.id.cp_self_stock_list, "field 'cp_self_stock_list'", SelfStockListComponent.class);
    target.layout_stock_empty_view = Utils.findRequiredViewAsType(source, R.id.layout_stock_empty_view, "field 'layout_stock_empty_view'", LinearLayout.class);
    target.layout_stock_empty_view_new = Utils.findRequiredViewAsType(source, R.id.layout_stock_empty_view_new, "field 'layout_stock_empty_view_new'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_stock, "field 'tv_add_stock' and method 'onClick'");
    target.tv_add_stock = Utils.castView(view, R.id.tv_add_stock, "field 'tv_add_stock'", TextView.class);
    viewTvAddStock = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after the previous
    // one it accepted, which guards against double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v,this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rv_stock_list = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv_stock_list'", RecyclerView.class);
    target.another_batch_btn = Utils.findRequiredViewAsType(source, R.id.another_batch_btn, "field 'another_batch_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.one_key_add_btn, "field 'one_key_add_btn' and method 'onClick'");
    target.one_key_add_btn = Utils.castView(view, R.id.one_key_add_btn, "field 'one_key_add_btn'", Button.class);
    viewOneKeyAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v,this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The "another batch" click comes from another_batch_btn_view, not from the another_batch_btn
    // field, and immediately_add_btn is bound only for clicks, with no field.
    view = Utils.findRequiredView(source, R.id.another_batch_btn_view, "method 'onClick'");
    viewAnotherBatchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v,this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.immediately_add_btn, "method 'onClick'");
    viewImmediatelyAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v,this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    SelfStockGroupFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cp_self_stock_list = null;
    target.layout_stock_empty_view = null;
    target.layout_stock_empty_view_new = null;
    target.tv_add_stock = null;
    target.rv_stock_list = null;
    target.another_batch_btn = null;
    target.one_key_add_btn = null;

    // Detaching the listeners stops views that outlive the binding from keeping the fragment
    // reachable through target.
    viewTvAddStock.setOnClickListener(null);
    viewTvAddStock = null;
    viewOneKeyAddBtn.setOnClickListener(null);
    viewOneKeyAddBtn = null;
    viewAnotherBatchBtn.setOnClickListener(null);
    viewAnotherBatchBtn = null;
    viewImmediatelyAddBtn.setOnClickListener(null);
    viewImmediatelyAddBtn = null;
  }
}
