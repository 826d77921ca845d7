/*
 * Looks up the three views the fragment declares with BindView in the given root and assigns them
 * to its fields; a missing id or wrong type fails during the lookup. unbind nulls those fields and
 * may run only once, because a second call throws since the target was already cleared.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AttentionListFragment_ViewBinding implements Unbinder {
  private AttentionListFragment target;

  public AttentionListFragment_ViewBinding(AttentionListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.list_empty_view, "field 'mEmptyView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AttentionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
  }
}
