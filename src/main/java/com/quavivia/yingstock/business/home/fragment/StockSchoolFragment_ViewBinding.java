/*
 * Sets the school fragment's tab layout and pager from the inflated view in the constructor, and
 * sets both fields back to null in unbind.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alrevel.share.R;

/**
 * Looks up view_pager through com.alrevel.share.R and tab_layout through the app's R, matching the
 * fragment's annotations. A second unbind throws.
 */
public class StockSchoolFragment_ViewBinding implements Unbinder {
  private StockSchoolFragment target;

  public StockSchoolFragment_ViewBinding(StockSchoolFragment target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field description in the message, when the view
    // is missing or has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StockSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above.
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
