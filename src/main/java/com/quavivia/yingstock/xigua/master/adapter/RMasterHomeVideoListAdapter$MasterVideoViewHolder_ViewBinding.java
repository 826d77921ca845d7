/*
 * Looks up the title, the "more" container and the nested video list of the per-master row holder
 * inside the inflated item view, and nulls those holder fields again on unbind.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrevel.share.R;

public class RMasterHomeVideoListAdapter$MasterVideoViewHolder_ViewBinding implements Unbinder {
  private RMasterHomeVideoListAdapter.MasterVideoViewHolder target;

  /**
   * A missing id or a view of another type makes findRequiredViewAsType throw, naming the field by
   * the quoted string.
   */
  public RMasterHomeVideoListAdapter$MasterVideoViewHolder_ViewBinding(
      RMasterHomeVideoListAdapter.MasterVideoViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_more_content = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.ll_more_content, "field 'll_more_content'", LinearLayout.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RMasterHomeVideoListAdapter.MasterVideoViewHolder target = this.target;
    // Clearing this.target before the fields makes unbind one-shot; a repeat call throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.ll_more_content = null;
    target.rv_video_list = null;
  }
}
