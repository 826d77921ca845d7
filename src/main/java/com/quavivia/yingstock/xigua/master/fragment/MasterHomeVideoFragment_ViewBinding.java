/*
 * Butter Knife binding that looks up the refresh layout and the video list by ID under the given
 * root and stores them in the fragment's fields. unbind sets both fields back to null.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MasterHomeVideoFragment_ViewBinding implements Unbinder {
  private MasterHomeVideoFragment target;

  public MasterHomeVideoFragment_ViewBinding(MasterHomeVideoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either view is missing or has another type.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MasterHomeVideoFragment target = this.target;
    // A second unbind call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_video_list = null;
  }
}
