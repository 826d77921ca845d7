/*
 * Connects StockRateActivity's @BindView fields to views under the source root and sends the back
 * view's clicks to the activity's onClick. Each lookup throws if the id is absent or the view has
 * another type, so the layout must contain all eighteen views, counting the back view. unbind
 * clears the target reference first, then every field and the back listener, so a second call
 * throws IllegalStateException.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockRateActivity_ViewBinding implements Unbinder {
  private StockRateActivity target;

  /**
   * Held only so unbind can detach the click listener; back_tv has no field in the activity.
   */
  private View viewBack;

  public StockRateActivity_ViewBinding(StockRateActivity target) {
    // Looks up views under the window's decor view, so the activity's content must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public StockRateActivity_ViewBinding(final StockRateActivity target, View source) {
    this.target = target;

    View view;
    // virtual_status_bar comes from core R, title_tv and back_tv from com.alrevel.share.R, and the
    // rest from the app's R. Using the wrong R gives a different id and the lookup throws.
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTextView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTextView'", TextView.class);
    target.mScoreTv = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.score_tv, "field 'mScoreTv'", TextView.class);
    target.mStockName = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.stock_name, "field 'mStockName'", TextView.class);
    target.mStockCode = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.stock_code, "field 'mStockCode'", TextView.class);
    target.mAvgPrice = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.avg_price, "field 'mAvgPrice'", TextView.class);
    target.mLowestPrice = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.lowest_price, "field 'mLowestPrice'", TextView.class);
    target.mHighestPrice = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.highest_price, "field 'mHighestPrice'", TextView.class);
    target.mRangeResult = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.range_result, "field 'mRangeResult'", TextView.class);
    target.mRateResult = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.rate_result, "field 'mRateResult'", TextView.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mPageEmptyView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.page_empty_view, "field 'mPageEmptyView'", ConstraintLayout.class);
    target.mRateResultView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.rate_result_view, "field 'mRateResultView'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListEmptyView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.list_empty_view, "field 'mListEmptyView'", ConstraintLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // back_tv is bound only for its click; this id must be the one the activity's onClick compares
    // against, or finish is never reached.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    viewBack = view;
    // Repeat clicks that arrive in quick succession are dropped; accepted ones go to
    // target.onClick between instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
      {NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
      }NBSActionInstrumentation.onClickEventExit();}
    });
  }

  @Override
  public void unbind() {
    StockRateActivity target = this.target;
    // target is nulled before the fields, so a second unbind stops at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTextView = null;
    target.mScoreTv = null;
    target.mStockName = null;
    target.mStockCode = null;
    target.mAvgPrice = null;
    target.mLowestPrice = null;
    target.mHighestPrice = null;
    target.mRangeResult = null;
    target.mRateResult = null;
    target.mCoordinatorLayout = null;
    target.mPageEmptyView = null;
    target.mRateResultView = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mListEmptyView = null;
    target.mAppBarLayout = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity from
    // the back view.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }

}
