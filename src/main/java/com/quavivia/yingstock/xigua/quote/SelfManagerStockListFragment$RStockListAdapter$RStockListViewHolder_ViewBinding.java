/*
 * Binds the row views of one stock-list item to the fields of its view holder, and routes clicks
 * on two of those views to the holder's onClick. The constructor looks up each view by id in the
 * inflated row. If any view is missing or of the wrong type, it fails with the given description.
 * It keeps the two clickable views so that unbind can detach their listeners. unbind may run only
 * once: it clears every bound field and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelfManagerStockListFragment$RStockListAdapter$RStockListViewHolder_ViewBinding implements Unbinder {
  private SelfManagerStockListFragment.RStockListAdapter.RStockListViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener set below, because the holder's own
   * field is nulled first.
   */
  private View selectedStockView;

  private View moveTopView;

  public SelfManagerStockListFragment$RStockListAdapter$RStockListViewHolder_ViewBinding(final SelfManagerStockListFragment.RStockListAdapter.RStockListViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_selected_stock, "field 'll_selected_stock' and method 'onClick'");
    target.ll_selected_stock = Utils.castView(view, R.id.ll_selected_stock, "field 'll_selected_stock'", LinearLayout.class);
    selectedStockView = view;
    // The debouncing listener drops clicks that arrive too close together. The instrumentation
    // enter and exit calls bracket the holder's handler, so the click is recorded around it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.iv_selected_status = Utils.findRequiredViewAsType(source, R.id.iv_selected_status, "field 'iv_selected_status'", ImageView.class);
    target.tv_stock_name = Utils.findRequiredViewAsType(source, R.id.tv_stock_name, "field 'tv_stock_name'", AppCompatTextView.class);
    target.tv_stock_code = Utils.findRequiredViewAsType(source, R.id.tv_stock_code, "field 'tv_stock_code'", AppCompatTextView.class);
    target.st_liangzi_switch = Utils.findRequiredViewAsType(source, R.id.st_liangzi_switch, "field 'st_liangzi_switch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.iv_move_top, "field 'iv_move_top' and method 'onClick'");
    target.iv_move_top = Utils.castView(view, R.id.iv_move_top, "field 'iv_move_top'", ImageView.class);
    moveTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.iv_drag_menu = Utils.findRequiredViewAsType(source, R.id.iv_drag_menu, "field 'iv_drag_menu'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelfManagerStockListFragment.RStockListAdapter.RStockListViewHolder target = this.target;
    // target doubles as the bound flag. Nulling it before clearing makes a repeated unbind fail at
    // once instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_selected_stock = null;
    target.iv_selected_status = null;
    target.tv_stock_name = null;
    target.tv_stock_code = null;
    target.st_liangzi_switch = null;
    target.iv_move_top = null;
    target.iv_drag_menu = null;

    selectedStockView.setOnClickListener(null);
    selectedStockView = null;
    moveTopView.setOnClickListener(null);
    moveTopView = null;
  }
}
