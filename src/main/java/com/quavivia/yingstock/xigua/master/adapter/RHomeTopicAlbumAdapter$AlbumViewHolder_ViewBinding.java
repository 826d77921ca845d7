/*
 * Finds the views of one album list item inside the given item view and stores them in the fields
 * of RHomeTopicAlbumAdapter.AlbumViewHolder; unbind nulls them again. Every lookup is required and
 * fails on a missing id or a view of another class, so the item layout must provide all seven.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.TopicListStockComponent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/** AlbumViewHolder Bind **/
public class RHomeTopicAlbumAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
  /**
   * Reset to null by unbind; a second unbind then throws.
   */
  private RHomeTopicAlbumAdapter.AlbumViewHolder target;

  public RHomeTopicAlbumAdapter$AlbumViewHolder_ViewBinding(RHomeTopicAlbumAdapter.AlbumViewHolder target,
      View source) {
    this.target = target;

    target.iv_topic_heat = Utils.findRequiredViewAsType(source, R.id.iv_topic_heat, "field 'iv_topic_heat'", ImageView.class);
    target.qmiv_bg = Utils.findRequiredViewAsType(source, R.id.qmiv_bg, "field 'qmiv_bg'", QMUIRadiusImageView.class);
    // These two ids come from com.alrevel.share.R, so the item layout must use the shared ids.
    target.tv_title = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_description, "field 'tv_description'", TextView.class);
    target.ll_stock_container = Utils.findRequiredViewAsType(source, R.id.ll_stock_container, "field 'll_stock_container'", LinearLayout.class);
    // Both stock slots are required even for topics with fewer stocks. The adapter hides or shows
    // them rather than leaving them unbound.
    target.cp_stock_one = Utils.findRequiredViewAsType(source, R.id.cp_stock_one, "field 'cp_stock_one'", TopicListStockComponent.class);
    target.cp_stock_two = Utils.findRequiredViewAsType(source, R.id.cp_stock_two, "field 'cp_stock_two'", TopicListStockComponent.class);
  }

  @Override
  public void unbind() {
    RHomeTopicAlbumAdapter.AlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // The same set of fields that was bound is nulled, so the holder keeps no view references
    // after unbind.
    target.iv_topic_heat = null;
    target.qmiv_bg = null;
    target.tv_title = null;
    target.tv_description = null;
    target.ll_stock_container = null;
    target.cp_stock_one = null;
    target.cp_stock_two = null;
  }
}
