/*
 * Binds the album header holder's title text and class list from its inflated row and releases
 * them on unbind. The constructor looks up each view by id and requires it to exist with the
 * stated type. The unbind method clears both fields and throws if called a second time.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.alrevel.share.R;

public class RMasterDetailVideoListAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
  private RMasterDetailVideoListAdapter.AlbumViewHolder target;

  public RMasterDetailVideoListAdapter$AlbumViewHolder_ViewBinding(
      RMasterDetailVideoListAdapter.AlbumViewHolder target, View source) {
    this.target = target;

    // tv_title comes from the com.alrevel.share resources and rv_video_class from the app's own. Each
    // must match the id in its @BindView.
    target.tv_title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_video_class = butterknife.internal.Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.rv_video_class, "field 'rv_video_class'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RMasterDetailVideoListAdapter.AlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind hit the check above.
    this.target = null;

    target.tv_title = null;
    target.rv_video_class = null;
  }
}
