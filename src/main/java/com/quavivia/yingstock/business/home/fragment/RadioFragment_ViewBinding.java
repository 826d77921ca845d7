/*
 * Looks up RadioFragment's list and refresh layout by id and type, failing if either is absent.
 * unbind nulls both fields and the target, so a second unbind throws. The header views are not
 * handled here.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RadioFragment_ViewBinding implements Unbinder {
  private RadioFragment target;

  public RadioFragment_ViewBinding(RadioFragment target, View source) {
    this.target = target;

    target.rvRadio = Utils.findRequiredViewAsType(source, R.id.rv_radio, "field 'rvRadio'", RecyclerView.class);
    target.refreshRadio = Utils.findRequiredViewAsType(source, R.id.refresh_radio, "field 'refreshRadio'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RadioFragment target = this.target;
    // Guards against a repeated unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRadio = null;
    target.refreshRadio = null;
  }
}
