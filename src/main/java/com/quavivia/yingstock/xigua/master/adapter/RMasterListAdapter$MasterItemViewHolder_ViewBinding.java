package com.quavivia.yingstock.xigua.master.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class RMasterListAdapter$MasterItemViewHolder_ViewBinding implements Unbinder {
  private RMasterListAdapter.MasterItemViewHolder target;

  public RMasterListAdapter$MasterItemViewHolder_ViewBinding(
      RMasterListAdapter.MasterItemViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.iv_photo, "field 'iv_photo'", QMUIRadiusImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_attention_count = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_attention_count, "field 'tv_attention_count'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_attention = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_attention, "field 'tv_attention'", TextView.class);
  }

  /**
   * A second call throws, because the first clears target. Nulling all six fields releases the
   * holder's view references.
   */
  @Override
  public void unbind() {
    RMasterListAdapter.MasterItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_photo = null;
    target.tv_name = null;
    target.tv_attention_count = null;
    target.tv_description = null;
    target.tv_attention = null;
  }
}
