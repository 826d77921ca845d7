/*
 * Binds the fragment's tab_navigation and vp_container fields by resource id from the given root
 * view, and throws if either view is missing or has the wrong type. unbind nulls both fields after
 * dropping the target, so the fragment's posted runnable sees null views, and a second unbind
 * throws.
 */
package com.quavivia.yingstock.xigua.quote;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public class SelfStockTransactionFragment_ViewBinding implements Unbinder {
  private SelfStockTransactionFragment target;

  public SelfStockTransactionFragment_ViewBinding(SelfStockTransactionFragment target,
      View source) {
    this.target = target;

    target.tab_navigation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tab_navigation, "field 'tab_navigation'", TabLayout.class);
    target.vp_container = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'vp_container'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SelfStockTransactionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_navigation = null;
    target.vp_container = null;
  }
}
