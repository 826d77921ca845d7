/*
 * Connects StockPoolFragment's annotated fields to views in the inflated layout and routes clicks
 * on the special message view to the fragment's onClick, wrapped in instrumentation enter and exit
 * calls. The constructor must run before the fragment uses these fields, and unbind undoes it by
 * clearing the fields and detaching the click listener.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alrevel.share.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class StockPoolFragment_ViewBinding implements Unbinder {
  private StockPoolFragment target;

  private View specialMessageView;

  public StockPoolFragment_ViewBinding(final StockPoolFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id. view_pager is resolved through
    // com.alrevel.share.R, while the others use the app's R.
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mSpecialMsgTv = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.special_message_tv, "field 'mSpecialMsgTv'", TextView.class);
    target.mIndicatorView = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.indicator_view, "field 'mIndicatorView'");
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.special_message_view, "method 'onClick'");
    specialMessageView = view;
    // The debouncing listener ignores clicks that come too close together, so rapid repeated taps
    // reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    StockPoolFragment target = this.target;
    // target is cleared before the fields, so a second unbind hits this guard and throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mSpecialMsgTv = null;
    target.mIndicatorView = null;

    specialMessageView.setOnClickListener(null);
    specialMessageView = null;
  }
}
