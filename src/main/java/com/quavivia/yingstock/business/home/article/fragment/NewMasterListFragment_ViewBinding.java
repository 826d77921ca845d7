/*
 * Connects NewMasterListFragment to its inflated layout. The constructor finds the tab bar and the
 * pager by id and stores them in the fragment's fields, throwing if either is absent or of the
 * wrong type. unbind nulls both fields and drops its reference to the fragment.
 */
package com.quavivia.yingstock.business.home.article.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public class NewMasterListFragment_ViewBinding implements Unbinder {
  private NewMasterListFragment target;

  public NewMasterListFragment_ViewBinding(NewMasterListFragment target, View source) {
    this.target = target;

    target.tab_master_name = Utils.findRequiredViewAsType(source, R.id.tab_master_name, "field 'tab_master_name'", TabLayout.class);
    target.vp_master_article_list = Utils.findRequiredViewAsType(source, R.id.vp_master_article_list, "field 'vp_master_article_list'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewMasterListFragment target = this.target;
    // Calling unbind twice throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_master_name = null;
    target.vp_master_article_list = null;
  }
}
