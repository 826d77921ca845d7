/*
 * Connects the fragment's recycler_view to its mRecyclerView field when it is constructed, and
 * fails if the view is missing or of another type. unbind nulls that field and the stored target,
 * so a second unbind throws IllegalStateException.
 */
package com.quavivia.yingstock.xigua.diagnose;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.quavivia.yingstock.R;

public class HotStockInOutFragment_ViewBinding implements Unbinder {
  private HotStockInOutFragment target;

  public HotStockInOutFragment_ViewBinding(HotStockInOutFragment target, View source) {
    this.target = target;

    target.mRecyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotStockInOutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
