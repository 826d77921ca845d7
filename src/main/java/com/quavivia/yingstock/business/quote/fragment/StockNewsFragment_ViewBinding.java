/*
 * Binds the fragment's recycler view from the inflated layout and clears it again on unbind. The
 * binding keeps its target only until unbind, and a second unbind throws.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.LoadMoreRecyclerView;

public class StockNewsFragment_ViewBinding implements Unbinder {
  private StockNewsFragment target;

  public StockNewsFragment_ViewBinding(StockNewsFragment target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no recycler_view of this type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    StockNewsFragment target = this.target;
    // The target is nulled first, so calling unbind twice is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
