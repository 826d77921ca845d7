/*
 * Looks up VideoSecondFragment's refresh layout and video list in the inflated view and stores
 * them in its fields, then clears both fields on unbind.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoSecondFragment_ViewBinding implements Unbinder {
  private VideoSecondFragment target;

  public VideoSecondFragment_ViewBinding(VideoSecondFragment target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the view is missing or of the wrong
    // type.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoSecondFragment target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_video_list = null;
  }
}
