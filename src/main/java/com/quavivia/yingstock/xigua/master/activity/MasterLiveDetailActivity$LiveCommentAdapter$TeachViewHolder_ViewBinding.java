/*
 * Connects a comment row holder to its layout: the constructor looks up tv_comment in the row view
 * and stores it on the holder, and unbind clears that reference again.
 */
package com.quavivia.yingstock.xigua.master.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;

public class MasterLiveDetailActivity$LiveCommentAdapter$TeachViewHolder_ViewBinding implements Unbinder {
  private MasterLiveDetailActivity.LiveCommentAdapter.TeachViewHolder target;

  public MasterLiveDetailActivity$LiveCommentAdapter$TeachViewHolder_ViewBinding(
      MasterLiveDetailActivity.LiveCommentAdapter.TeachViewHolder target, View source) {
    this.target = target;

    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
  }

  @Override
  public void unbind() {
    MasterLiveDetailActivity.LiveCommentAdapter.TeachViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_comment = null;
  }
}
