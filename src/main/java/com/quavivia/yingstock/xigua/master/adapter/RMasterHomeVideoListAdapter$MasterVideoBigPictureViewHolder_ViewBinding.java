/*
 * Binds the big-picture row holder's title text and nested video RecyclerView to views looked up
 * in the inflated item, and clears those references in unbind.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrevel.share.R;

public class RMasterHomeVideoListAdapter$MasterVideoBigPictureViewHolder_ViewBinding implements Unbinder {
  private RMasterHomeVideoListAdapter.MasterVideoBigPictureViewHolder target;

  /**
   * Each lookup throws if the id is absent from source or its view is not the requested type; the
   * quoted string names the field in that error.
   */
  public RMasterHomeVideoListAdapter$MasterVideoBigPictureViewHolder_ViewBinding(
      RMasterHomeVideoListAdapter.MasterVideoBigPictureViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RMasterHomeVideoListAdapter.MasterVideoBigPictureViewHolder target = this.target;
    // Unbind runs once: target is nulled before the fields, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_video_list = null;
  }
}
