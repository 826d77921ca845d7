/*
 * Looks up the video-class list and the gap view inside a video row's item view and stores them in
 * the holder's fields, then clears both on unbind. unbind may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;

public class RMasterDetailHomeListAdapter$MasterVideoViewHolder_ViewBinding implements Unbinder {
    private RMasterDetailHomeListAdapter.MasterVideoViewHolder target;

    public RMasterDetailHomeListAdapter$MasterVideoViewHolder_ViewBinding(RMasterDetailHomeListAdapter.MasterVideoViewHolder target,
        View source) {
      this.target = target;

      target.rv_video_class = Utils.findRequiredViewAsType(source, R.id.rv_video_class, "field 'rv_video_class'", RecyclerView.class);
      // The gap view is stored as a plain View, so no cast is made.
      target.view_gap_lien = Utils.findRequiredView(source, R.id.view_gap_lien, "field 'view_gap_lien'");
    }

    @Override
    public void unbind() {
      RMasterDetailHomeListAdapter.MasterVideoViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.rv_video_class = null;
      target.view_gap_lien = null;
    }
  }
