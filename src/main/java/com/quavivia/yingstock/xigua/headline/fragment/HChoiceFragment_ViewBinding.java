package com.quavivia.yingstock.xigua.headline.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

/**
 * Fills HChoiceFragment's tab layout and view pager fields from the inflated view, and clears them
 * on unbind.
 */
public class HChoiceFragment_ViewBinding implements Unbinder {
  private HChoiceFragment target;

  public HChoiceFragment_ViewBinding(HChoiceFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the field, if its id is missing or the view has another type.
    target.tab_navigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tab_navigation'", TabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HChoiceFragment target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_navigation = null;
    target.vp_container = null;
  }
}
