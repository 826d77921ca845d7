/*
 * Binds the fragment's refresh container and list to views found by id in the given root view, and
 * unbind() releases them. The constructor needs the layout to be inflated already, and unbind()
 * throws if it is called a second time.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterDetailDynamicFragment_ViewBinding implements Unbinder {
  private MasterDetailDynamicFragment target;

  public MasterDetailDynamicFragment_ViewBinding(MasterDetailDynamicFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_container = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rv_container'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterDetailDynamicFragment target = this.target;
    // Clearing target first makes any later unbind() fail here instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_container = null;
  }
}
