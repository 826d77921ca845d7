/*
 * Holds typed references to the views of the portrait stock detail layout,
 * fragment_stock_detail_port. Callers either use an inflate overload, which inflates that layout
 * and passes the result to bind, or call bind on a view tree they already have. bind looks up each
 * view in a fixed order and stops at the first one missing, throwing with that view's resource
 * name. If every view is found, bind passes them to the private constructor. Three of the found
 * views are wrapped in their own nested binding classes, and the root is exposed through both
 * getRoot and myConstraintLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.contract.NewMyConstraintLayout;
import com.quavivia.yingstock.business.quote.views.KLineChartView;
import com.quavivia.yingstock.business.quote.views.MinChartView5Day;
import com.quavivia.yingstock.xigua.component.DKKLineSignalChartViewComponent;
import com.quavivia.yingstock.xigua.component.QuoteBaseMsgComponent;
import com.quavivia.yingstock.xigua.component.StockDetailWordAdComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 股票详情 竖屏
 */
public final class StockDetailPortBinding implements ViewBinding {
  /**
   * The inflated root view; it is the same object as myConstraintLayout, because bind casts
   * rootView for both.
   */
  @NonNull
  private final NewMyConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final NewMyConstraintLayout myConstraintLayout;

  @NonNull
  public final ConstraintLayout clInformation;

  @NonNull
  public final StockDetailWordAdComponent cpWordAd;

  @NonNull
  public final QuoteBaseMsgComponent cptQuote;

  @NonNull
  public final TextView diagnoseStockTv;

  @NonNull
  public final FrameLayout flBottomNavigation;

  /**
   * Held as a FrameLayout rather than a TextView, matching the type bind gets for gold_summary_tv.
   */
  @NonNull
  public final FrameLayout goldSummaryTv;

  @NonNull
  public final ImageView ivFullScreen5day;

  @NonNull
  public final ImageView ivFullScreenKline;

  @NonNull
  public final ImageView ivLiangziSignNew;

  @NonNull
  public final ImageView ivRightMore;

  @NonNull
  public final TextView kMinuteName;

  @NonNull
  public final FrameLayout klineChartLay;

  @NonNull
  public final KLineChartView klineChartView;

  /**
   * A nested binding built from the view with id kline_cross_float_view, so that layout's child
   * views are reached through this object rather than through a plain view.
   */
  @NonNull
  public final QuoteKlineCrossViewBinding klineCrossFloatView;

  @NonNull
  public final TextView klineSetupTv;

  @NonNull
  public final DKKLineSignalChartViewComponent layoutDk;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final TextView mIndicatorView;

  @NonNull
  public final MinChartView5Day minChart5DayView;

  /**
   * A nested binding built from the min_chart_lay view, in the same way as klineCrossFloatView.
   */
  @NonNull
  public final QuoteStockMinBinding minChartLay;

  /**
   * A nested binding built from the min_cross_float_view view.
   */
  @NonNull
  public final QuoteMinCrossViewBinding minCrossFloatView;

  @NonNull
  public final LinearLayout minuteView;

  @NonNull
  public final ImageView moreView;

  @NonNull
  public final TabLayout newsTabLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selfStatusTv;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding built from the title_view view, not the view itself.
   */
  @NonNull
  public final QuoteDetailTitleBinding titleView;

  @NonNull
  public final ViewFlipper vfInformation;

  @NonNull
  public final View viewLine;

  /**
   * The id comes from the com.alrevel.share resource class, not this module's R. The view_pager in
   * this layout must carry that id.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewStatusBarPosition;

  /**
   * Private, so instances come only from bind; it stores the arguments as given, and bind has
   * already turned any null lookup into an exception.
   */
  private StockDetailPortBinding(@NonNull NewMyConstraintLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomView,
      @NonNull NewMyConstraintLayout myConstraintLayout,
      @NonNull ConstraintLayout clInformation, @NonNull StockDetailWordAdComponent cpWordAd,
      @NonNull QuoteBaseMsgComponent cptQuote, @NonNull TextView diagnoseStockTv,
      @NonNull FrameLayout flBottomNavigation, @NonNull FrameLayout goldSummaryTv,
      @NonNull ImageView ivFullScreen5day, @NonNull ImageView ivFullScreenKline,
      @NonNull ImageView ivLiangziSignNew, @NonNull ImageView ivRightMore,
      @NonNull TextView kMinuteName, @NonNull FrameLayout klineChartLay,
      @NonNull KLineChartView klineChartView, @NonNull QuoteKlineCrossViewBinding klineCrossFloatView,
      @NonNull TextView klineSetupTv, @NonNull DKKLineSignalChartViewComponent layoutDk,
      @NonNull LinearLayout mainContainer, @NonNull TextView mIndicatorView,
      @NonNull MinChartView5Day minChart5DayView, @NonNull QuoteStockMinBinding minChartLay,
      @NonNull QuoteMinCrossViewBinding minCrossFloatView, @NonNull LinearLayout minuteView,
      @NonNull ImageView moreView, @NonNull TabLayout newsTabLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView selfStatusTv,
      @NonNull TabLayout tabLayout, @NonNull QuoteDetailTitleBinding titleView,
      @NonNull ViewFlipper vfInformation, @NonNull View viewLine,
      @NonNull ViewPager viewPager, @NonNull View viewStatusBarPosition) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.bottomView = bottomView;
    this.myConstraintLayout = myConstraintLayout;
    this.clInformation = clInformation;
    this.cpWordAd = cpWordAd;
    this.cptQuote = cptQuote;
    this.diagnoseStockTv = diagnoseStockTv;
    this.flBottomNavigation = flBottomNavigation;
    this.goldSummaryTv = goldSummaryTv;
    this.ivFullScreen5day = ivFullScreen5day;
    this.ivFullScreenKline = ivFullScreenKline;
    this.ivLiangziSignNew = ivLiangziSignNew;
    this.ivRightMore = ivRightMore;
    this.kMinuteName = kMinuteName;
    this.klineChartLay = klineChartLay;
    this.klineChartView = klineChartView;
    this.klineCrossFloatView = klineCrossFloatView;
    this.klineSetupTv = klineSetupTv;
    this.layoutDk = layoutDk;
    this.mainContainer = mainContainer;
    this.mIndicatorView = mIndicatorView;
    this.minChart5DayView = minChart5DayView;
    this.minChartLay = minChartLay;
    this.minCrossFloatView = minCrossFloatView;
    this.minuteView = minuteView;
    this.moreView = moreView;
    this.newsTabLayout = newsTabLayout;
    this.refreshLayout = refreshLayout;
    this.selfStatusTv = selfStatusTv;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.vfInformation = vfInformation;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
    this.viewStatusBarPosition = viewStatusBarPosition;
  }

  /**
   * Returns the root that bind received, typed as NewMyConstraintLayout.
   */
  @Override
  @NonNull
  public NewMyConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static StockDetailPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDetailPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params suited to the
    // parent while attaching is done below. attachToParent set to true needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_stock_detail_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as a view tree supplied by the caller.
    return bind(root);
  }

  @NonNull
  public static StockDetailPortBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, so reaching the
    // return means every view was found.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself serves as myConstraintLayout; the cast
      // throws ClassCastException if the layout's root has another type.
      NewMyConstraintLayout myConstraintLayout = (NewMyConstraintLayout) rootView;

      id = R.id.cl_information;
      ConstraintLayout clInformation = rootView.findViewById(id);
      if (clInformation == null) {
        break missingId;
      }

      id = R.id.cp_word_ad;
      StockDetailWordAdComponent cpWordAd = rootView.findViewById(id);
      if (cpWordAd == null) {
        break missingId;
      }

      id = R.id.cpt_quote;
      QuoteBaseMsgComponent cptQuote = rootView.findViewById(id);
      if (cptQuote == null) {
        break missingId;
      }

      id = R.id.diagnose_stock_tv;
      TextView diagnoseStockTv = rootView.findViewById(id);
      if (diagnoseStockTv == null) {
        break missingId;
      }

      id = R.id.fl_bottom_navigation;
      FrameLayout flBottomNavigation = rootView.findViewById(id);
      if (flBottomNavigation == null) {
        break missingId;
      }

      id = R.id.gold_summary_tv;
      FrameLayout goldSummaryTv = rootView.findViewById(id);
      if (goldSummaryTv == null) {
        break missingId;
      }

      id = R.id.iv_full_screen_5day;
      ImageView ivFullScreen5day = rootView.findViewById(id);
      if (ivFullScreen5day == null) {
        break missingId;
      }

      id = R.id.iv_full_screen_kline;
      ImageView ivFullScreenKline = rootView.findViewById(id);
      if (ivFullScreenKline == null) {
        break missingId;
      }

      id = R.id.iv_liangzi_sign_new;
      ImageView ivLiangziSignNew = rootView.findViewById(id);
      if (ivLiangziSignNew == null) {
        break missingId;
      }

      id = R.id.iv_right_more;
      ImageView ivRightMore = rootView.findViewById(id);
      if (ivRightMore == null) {
        break missingId;
      }

      id = R.id.k_minute_name;
      TextView kMinuteName = rootView.findViewById(id);
      if (kMinuteName == null) {
        break missingId;
      }

      id = R.id.kline_chart_lay;
      FrameLayout klineChartLay = rootView.findViewById(id);
      if (klineChartLay == null) {
        break missingId;
      }

      id = R.id.kline_chart_view;
      KLineChartView klineChartView = rootView.findViewById(id);
      if (klineChartView == null) {
        break missingId;
      }

      id = R.id.kline_cross_float_view;
      View klineCrossFloatView = rootView.findViewById(id);
      if (klineCrossFloatView == null) {
        break missingId;
      }
      // The raw view is handed to its layout's own binding, and that binding object is what the
      // constructor receives.
      QuoteKlineCrossViewBinding klineCrossFloatBinding = QuoteKlineCrossViewBinding.bind(klineCrossFloatView);

      id = R.id.kline_setup_tv;
      TextView klineSetupTv = rootView.findViewById(id);
      if (klineSetupTv == null) {
        break missingId;
      }

      id = R.id.layout_dk;
      DKKLineSignalChartViewComponent layoutDk = rootView.findViewById(id);
      if (layoutDk == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.m_indicator_view;
      TextView mIndicatorView = rootView.findViewById(id);
      if (mIndicatorView == null) {
        break missingId;
      }

      id = R.id.min_chart_5day_view;
      MinChartView5Day minChart5DayView = rootView.findViewById(id);
      if (minChart5DayView == null) {
        break missingId;
      }

      id = R.id.min_chart_lay;
      View minChartLay = rootView.findViewById(id);
      if (minChartLay == null) {
        break missingId;
      }
      // Wrapped in its own binding in the same way as the cross float view above.
      QuoteStockMinBinding minChartBinding = QuoteStockMinBinding.bind(minChartLay);

      id = R.id.min_cross_float_view;
      View minCrossFloatView = rootView.findViewById(id);
      if (minCrossFloatView == null) {
        break missingId;
      }
      // Wrapped in its own binding in the same way as the cross float view above.
      QuoteMinCrossViewBinding minCrossFloatBinding = QuoteMinCrossViewBinding.bind(minCrossFloatView);

      id = R.id.minute_view;
      LinearLayout minuteView = rootView.findViewById(id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.more_view;
      ImageView moreView = rootView.findViewById(id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.news_tab_layout;
      TabLayout newsTabLayout = rootView.findViewById(id);
      if (newsTabLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.self_status_tv;
      TextView selfStatusTv = rootView.findViewById(id);
      if (selfStatusTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      View titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      // The title view is likewise passed on as a binding, not as a view.
      QuoteDetailTitleBinding titleBinding = QuoteDetailTitleBinding.bind(titleView);

      id = R.id.vf_information;
      ViewFlipper vfInformation = rootView.findViewById(id);
      if (vfInformation == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_status_bar_position;
      View viewStatusBarPosition = rootView.findViewById(id);
      if (viewStatusBarPosition == null) {
        break missingId;
      }

      // rootView is cast again and yields the same object as myConstraintLayout. The argument
      // order must follow the constructor's parameters, since many share a type such as ImageView
      // or TextView, and a swap would still compile.
      return new StockDetailPortBinding((NewMyConstraintLayout) rootView, appBarLayout, bottomView,
          myConstraintLayout, clInformation, cpWordAd, cptQuote, diagnoseStockTv, flBottomNavigation,
          goldSummaryTv, ivFullScreen5day, ivFullScreenKline, ivLiangziSignNew, ivRightMore,
          kMinuteName, klineChartLay, klineChartView, klineCrossFloatBinding, klineSetupTv,
          layoutDk, mainContainer, mIndicatorView, minChart5DayView, minChartBinding,
          minCrossFloatBinding, minuteView, moreView, newsTabLayout, refreshLayout, selfStatusTv,
          tabLayout, titleBinding, vfInformation, viewLine, viewPager, viewStatusBarPosition);
    }
    // This line is reached only through a break, and id still holds the last id assigned. For
    // example, if appBarLayout is found but bottom_view is missing, the message names bottom_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
