/*
 * Binds the fragment's status bar placeholder, tab row and pager from its root view, and clears
 * them again in unbind.
 */
package com.quavivia.yingstock.xigua;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.plhb.R;

public class NewMasterFragment_ViewBinding implements Unbinder {
  private NewMasterFragment target;

  public NewMasterFragment_ViewBinding(NewMasterFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the view is missing or, for the typed lookups, of
    // the wrong type.
    target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    target.tab_navigation = Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tab_navigation'", TabLayout.class);
    target.vp_container = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewMasterFragment target = this.target;
    // Unbinding twice throws; after unbind the fragment's view fields are null, which its null
    // checks allow for.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_status_bar = null;
    target.tab_navigation = null;
    target.vp_container = null;
  }
}
