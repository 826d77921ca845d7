/*
 * Fills ChoicePublicFragment's refresh layout and article list fields from the inflated view, and
 * clears them again on unbind.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChoicePublicFragment_ViewBinding implements Unbinder {
  private ChoicePublicFragment target;

  public ChoicePublicFragment_ViewBinding(ChoicePublicFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the error message
    // names the field.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_article_list = Utils.findRequiredViewAsType(source, R.id.rv_article_list, "field 'rv_article_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoicePublicFragment target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_article_list = null;
  }
}
