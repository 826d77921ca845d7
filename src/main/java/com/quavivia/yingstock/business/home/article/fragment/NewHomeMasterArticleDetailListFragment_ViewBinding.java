/*
 * Binds and releases the fragment's recycler view. The constructor looks up the required view by
 * id in the given root and stores it on the target. unbind clears both that field and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.LoadMoreRecyclerView;

public class NewHomeMasterArticleDetailListFragment_ViewBinding implements Unbinder {
  private NewHomeMasterArticleDetailListFragment target;

  public NewHomeMasterArticleDetailListFragment_ViewBinding(NewHomeMasterArticleDetailListFragment target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewHomeMasterArticleDetailListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
