/*
 * Connects HRecommendFragment's bound view fields to the inflated layout. The constructor looks up
 * each view in source by id and stores it in the matching field; findRequiredViewAsType is given
 * the field name for its error message when a view is missing or has the wrong type. unbind sets
 * every one of these fields to null and drops the reference to the fragment, so the views can be
 * released.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HRecommendFragment_ViewBinding implements Unbinder {
  private HRecommendFragment target;

  public HRecommendFragment_ViewBinding(HRecommendFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.layout_special = Utils.findRequiredViewAsType(source, R.id.layout_special, "field 'layout_special'", ConstraintLayout.class);
    target.recycler_view_special = Utils.findRequiredViewAsType(source, R.id.recycler_view_special, "field 'recycler_view_special'", RecyclerView.class);
    target.rv_article_list = Utils.findRequiredViewAsType(source, R.id.rv_article_list, "field 'rv_article_list'", RecyclerView.class);
    target.tab_navigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tab_navigation'", TabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", LinearLayout.class);
    target.layout_scrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'layout_scrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HRecommendFragment target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.layout_special = null;
    target.recycler_view_special = null;
    target.rv_article_list = null;
    target.tab_navigation = null;
    target.vp_container = null;
    target.layout_tab = null;
    target.layout_scrollview = null;
  }
}
