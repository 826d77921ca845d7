/*
 * Binds the tab row and the pager of a HomeMasterListFragment by id, failing at once if either
 * view is missing or has another type; unbind() nulls both fields and can run only once.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public class HomeMasterListFragment_ViewBinding implements Unbinder {
  private HomeMasterListFragment target;

  public HomeMasterListFragment_ViewBinding(HomeMasterListFragment target, View source) {
    this.target = target;

    target.vp_master = Utils.findRequiredViewAsType(source, R.id.vp_master, "field 'vp_master'", ViewPager.class);
    target.tab_master_name = Utils.findRequiredViewAsType(source, R.id.tab_master_name, "field 'tab_master_name'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HomeMasterListFragment target = this.target;
    // A second unbind() throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_master = null;
    target.tab_master_name = null;
  }
}
