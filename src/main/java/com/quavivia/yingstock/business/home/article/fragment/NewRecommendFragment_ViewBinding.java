/*
 * Connects NewRecommendFragment to its inflated layout. The constructor finds the refresh layout
 * and the article list by id and stores them in the fragment's fields, throwing if either is
 * absent or of the wrong type. unbind nulls both fields and drops the target.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewRecommendFragment_ViewBinding implements Unbinder {
  private NewRecommendFragment target;

  public NewRecommendFragment_ViewBinding(NewRecommendFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_article_list = Utils.findRequiredViewAsType(source, R.id.rv_article_list, "field 'rv_article_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewRecommendFragment target = this.target;
    // Calling unbind again throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_article_list = null;
  }
}
