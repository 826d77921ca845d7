/*
 * Connects NewHRecommendFragment's seven view fields to the views with matching ids inside the
 * given root view, and clears them again on unbind. The constructor fills every field at once.
 * findRequiredViewAsType fails with an exception naming the field when a view is missing or of
 * another type, so the layout must contain all seven ids.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHRecommendFragment_ViewBinding implements Unbinder {
  private NewHRecommendFragment target;

  public NewHRecommendFragment_ViewBinding(NewHRecommendFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.layout_special = Utils.findRequiredViewAsType(source, R.id.layout_special, "field 'layout_special'", ConstraintLayout.class);
    target.recycler_view_special = Utils.findRequiredViewAsType(source, R.id.recycler_view_special, "field 'recycler_view_special'", RecyclerView.class);
    target.rv_article_list = Utils.findRequiredViewAsType(source, R.id.rv_article_list, "field 'rv_article_list'", RecyclerView.class);
    target.tab_navigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tab_navigation'", TabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", LinearLayout.class);
  }

  /**
   * Usable once. The target reference is dropped first, so a second call throws
   * IllegalStateException, and every field is set to null so the fragment no longer holds the
   * views.
   */
  @Override
  public void unbind() {
    NewHRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.layout_special = null;
    target.recycler_view_special = null;
    target.rv_article_list = null;
    target.tab_navigation = null;
    target.vp_container = null;
    target.layout_tab = null;
  }
}
