/*
 * Connects HVideoFragment's annotated fields to views in an inflated layout. The constructor looks
 * up each field's view by id in the source view and assigns it to the fragment. unbind later sets
 * all of them back to null and detaches the binding from the fragment, so the binding can be
 * cleared only once.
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

public class HVideoFragment_ViewBinding implements Unbinder {

  private HVideoFragment target;

  /**
   * Each lookup fails at once if the id is missing or has the wrong type, and the quoted field
   * name identifies which field was being bound.
   */
  public HVideoFragment_ViewBinding(HVideoFragment target, View source) {
    this.target = target;

    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.layout_special = Utils.findRequiredViewAsType(source, R.id.layout_special, "field 'layout_special'", ConstraintLayout.class);
    target.recycler_view_special = Utils.findRequiredViewAsType(source, R.id.recycler_view_special, "field 'recycler_view_special'", RecyclerView.class);
    target.rv_video_list = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rv_video_list'", RecyclerView.class);
    target.tab_navigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tab_navigation'", TabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
    target.layout_tab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layout_tab'", LinearLayout.class);
    target.layout_scrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'layout_scrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HVideoFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is detached before the fields are cleared, so it no longer keeps a reference to
    // the fragment.
    this.target = null;

    target.smart_refresh = null;
    target.layout_special = null;
    target.recycler_view_special = null;
    target.rv_video_list = null;
    target.tab_navigation = null;
    target.vp_container = null;
    target.layout_tab = null;
    target.layout_scrollview = null;
  }
}
