/*
 * Connects SecondProgramFragment's refresh layout and article list to the views with matching ids
 * in the root view. A missing or mistyped view makes findRequiredViewAsType throw. unbind clears
 * the target first, so a second call throws IllegalStateException, and then nulls both fields.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SecondProgramFragment_ViewBinding implements Unbinder {
  private SecondProgramFragment target;

  public SecondProgramFragment_ViewBinding(SecondProgramFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_second_article_list = Utils.findRequiredViewAsType(source, R.id.rv_second_article_list, "field 'rv_second_article_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SecondProgramFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_second_article_list = null;
  }
}
