/*
 * Connects NewMelonExpressFragment to its inflated layout. The constructor finds the refresh
 * layout and the recycler view by id and stores them in the fragment's fields, throwing if either
 * is absent or of the wrong type. unbind nulls both fields and drops the target.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMelonExpressFragment_ViewBinding implements Unbinder {
  private NewMelonExpressFragment target;

  public NewMelonExpressFragment_ViewBinding(NewMelonExpressFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMelonExpressFragment target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.mRecyclerView = null;
  }
}
