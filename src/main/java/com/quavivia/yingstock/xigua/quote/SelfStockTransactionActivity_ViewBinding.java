/*
 * Binds the activity's seven view fields by resource id from a root view, and clears them again on
 * unbind. The single-argument constructor uses the window's decor view as that root.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, so the layout must
 * contain every id listed. After unbind the fields are null, and a second unbind throws.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quavivia.yingstock.R;

public class SelfStockTransactionActivity_ViewBinding implements Unbinder {
  private SelfStockTransactionActivity target;

  public SelfStockTransactionActivity_ViewBinding(SelfStockTransactionActivity target) {
    // Searches the whole window, so every bound id must be somewhere in the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public SelfStockTransactionActivity_ViewBinding(SelfStockTransactionActivity target,
      View source) {
    this.target = target;

    target.ll_parent_container = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_parent_container, "field 'll_parent_container'", LinearLayout.class);
    target.tv_back = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_search_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_search_icon, "field 'tv_search_icon'", TextView.class);
    target.tv_set_icon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_set_icon, "field 'tv_set_icon'", TextView.class);
    target.tv_trade_time = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_trade_time, "field 'tv_trade_time'", TextView.class);
    target.iv_rule = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_rule, "field 'iv_rule'", ImageView.class);
    target.frame_self_stock = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.frame_self_stock, "field 'frame_self_stock'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelfStockTransactionActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.ll_parent_container = null;
    target.tv_back = null;
    target.tv_search_icon = null;
    target.tv_set_icon = null;
    target.tv_trade_time = null;
    target.iv_rule = null;
    target.frame_self_stock = null;
  }
}
