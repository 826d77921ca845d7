/*
 * Finds the five views of a normal topic list item inside the given item view and stores them in
 * RHomeTopicNormalAdapter.NormalViewHolder fields; unbind nulls them again. Each lookup fails on a
 * missing id or a view of the wrong class, so the item layout must provide all five.
 */
package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

/** NormalViewHolder Bind **/
public class RHomeTopicNormalAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private RHomeTopicNormalAdapter.NormalViewHolder target;

  public RHomeTopicNormalAdapter$NormalViewHolder_ViewBinding(RHomeTopicNormalAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.qmiv_photo = Utils.findRequiredViewAsType(source, R.id.qmiv_photo, "field 'qmiv_photo'", QMUIRadiusImageView.class);
    // Title and description ids come from com.alrevel.share.R.
    target.tv_title = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_watch_number = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'tv_watch_number'", TextView.class);
    // The description container is bound separately from its text, so the adapter can hide the
    // whole block at once.
    target.qmll_description_container = Utils.findRequiredViewAsType(source, R.id.qmll_description_container, "field 'qmll_description_container'", QMUIRoundLinearLayout.class);
    target.tv_description = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  public void unbind() {
    RHomeTopicNormalAdapter.NormalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    // Every bound field is cleared, leaving the holder with no view references.
    target.qmiv_photo = null;
    target.tv_title = null;
    target.tv_watch_number = null;
    target.qmll_description_container = null;
    target.tv_description = null;
  }
}
