/*
 * Butter Knife binding for the video fragment: the constructor finds the refresh layout and the
 * video list by id in the inflated view and stores them in the fragment's fields, and unbind sets
 * them to null.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterDetailVideoFragment_ViewBinding implements Unbinder {
  private MasterDetailVideoFragment target;

  public MasterDetailVideoFragment_ViewBinding(MasterDetailVideoFragment target, View source) {
    this.target = target;

    target.sl_refresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'sl_refresh'", SmartRefreshLayout.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterDetailVideoFragment target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sl_refresh = null;
    target.rv_video_list = null;
  }
}
