/*
 * Attaches OrganTrendActivity's six view fields from a source view and routes clicks on five other
 * views to the activity's onClick(View), then undoes both in unbind. Construction does all the
 * lookups at once. The binding keeps the clicked views only so that unbind can detach their
 * listeners. Because unbind clears target, it can succeed once per binding.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.views.HorizontalListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class OrganTrendActivity_ViewBinding implements Unbinder {
  private OrganTrendActivity target;

  /**
   * These five views are not fields on the activity; the binding holds them only so unbind can
   * reach them and clear their listeners.
   */
  private View backView;

  private View searchView;

  private View findAllView1;

  private View findAllView2;

  private View descView;

  /**
   * Uses the window's decor view as the source, so ids are searched across the whole window and
   * the activity's content view must already be set.
   */
  public OrganTrendActivity_ViewBinding(OrganTrendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrganTrendActivity_ViewBinding(final OrganTrendActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing from
    // source or the view has the wrong type, so a layout change fails at bind time rather than as
    // a later null.
    target.mHotSearchLv = Utils.findRequiredViewAsType(source, R.id.hot_search_lv, "field 'mHotSearchLv'", HorizontalListView.class);
    target.mPredicateLv = Utils.findRequiredViewAsType(source, R.id.trend_data_lv1, "field 'mPredicateLv'", RecyclerView.class);
    target.mAttentionLv = Utils.findRequiredViewAsType(source, R.id.trend_data_lv2, "field 'mAttentionLv'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tableview_title, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables itself; doClick
    // wraps the call in the NBS enter and exit hooks. The same wrapper repeats for the other four
    // views, and each passes the clicked view so one activity method serves all five.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_lay, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_all_tv1, "method 'onClick'");
    findAllView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.find_all_tv2, "method 'onClick'");
    findAllView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.desc_btn, "method 'onClick'");
    descView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    OrganTrendActivity target = this.target;
    // Because target was cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotSearchLv = null;
    target.mPredicateLv = null;
    target.mAttentionLv = null;
    target.mAppBarLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching each listener drops the anonymous class's reference to the activity, so views that
    // outlive the binding no longer reach it.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    findAllView1.setOnClickListener(null);
    findAllView1 = null;
    findAllView2.setOnClickListener(null);
    findAllView2 = null;
    descView.setOnClickListener(null);
    descView = null;
  }
}
