/*
 * ButterKnife binding for the fragment's two view fields. The constructor finds smart_refresh and
 * rv_container in the inflated layout and throws if either is missing or has the wrong type.
 * unbind nulls both fields and the target, so a second unbind throws.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Master2DetailDynamicFragment_ViewBinding implements Unbinder {
  private Master2DetailDynamicFragment target;

  public Master2DetailDynamicFragment_ViewBinding(Master2DetailDynamicFragment target,
      View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_container = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rv_container'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Master2DetailDynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_container = null;
  }
}
