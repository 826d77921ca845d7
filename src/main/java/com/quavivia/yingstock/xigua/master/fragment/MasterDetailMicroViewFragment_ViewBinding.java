/*
 * Butter Knife binding for the short-post fragment: the constructor finds the refresh layout and
 * the post list by id in the inflated view, failing if either is missing or of another type, and
 * unbind clears both fields.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterDetailMicroViewFragment_ViewBinding implements Unbinder {
  private MasterDetailMicroViewFragment target;

  public MasterDetailMicroViewFragment_ViewBinding(MasterDetailMicroViewFragment target,
      View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_micro_view_list = Utils.findRequiredViewAsType(source, R.id.rv_micro_view_list, "field 'rv_micro_view_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterDetailMicroViewFragment target = this.target;
    // Unbinding twice throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_micro_view_list = null;
  }
}
