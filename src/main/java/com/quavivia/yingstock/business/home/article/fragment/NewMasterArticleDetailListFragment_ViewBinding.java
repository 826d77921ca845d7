/*
 * Connects a NewMasterArticleDetailListFragment to its inflated layout. The constructor looks up
 * the refresh layout and the article list by id and assigns them to the fragment's fields;
 * findRequiredViewAsType throws if either view is absent or has the wrong type. unbind nulls both
 * fields and drops the target.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMasterArticleDetailListFragment_ViewBinding implements Unbinder {
  private NewMasterArticleDetailListFragment target;

  public NewMasterArticleDetailListFragment_ViewBinding(NewMasterArticleDetailListFragment target, View source) {
    this.target = target;

    target.smart_master_article = Utils.findRequiredViewAsType(source, R.id.smart_master_article, "field 'smart_master_article'", SmartRefreshLayout.class);
    target.rv_master_article_list = Utils.findRequiredViewAsType(source, R.id.rv_master_article_list, "field 'rv_master_article_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMasterArticleDetailListFragment target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_master_article = null;
    target.rv_master_article_list = null;
  }
}
