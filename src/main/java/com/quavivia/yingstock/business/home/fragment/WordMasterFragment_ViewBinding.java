/*
 * Binds WordMasterFragment's tab strip, pager and back view from the inflated layout, and forwards
 * back-view clicks to its onClick. unbind detaches all of them, so the fragment no longer holds
 * the views.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alrevel.share.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WordMasterFragment_ViewBinding implements Unbinder {
  private WordMasterFragment target;

  private View backView;

  /**
   * Every view is looked up as required, so a layout that lacks one fails here rather than later;
   * clicks go through a debouncing listener.
   */
  public WordMasterFragment_ViewBinding(final WordMasterFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    WordMasterFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the click callback's reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
