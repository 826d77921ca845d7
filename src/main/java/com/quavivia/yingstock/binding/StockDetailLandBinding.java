/*
 * Binds the fragment_stock_detail_land layout, a ConstraintLayout root holding twenty required
 * children: four guidelines, five TextViews, a back image, a K-line chart, a signal chart
 * component, a five-day minute chart, a tab strip with its container, two divider views and three
 * included layouts. For each included layout, bind finds the include root and passes it to that
 * include's own binding class, storing the nested binding instead of the raw view. inflate builds
 * the tree and calls bind. bind fills all children in order before the constructor runs, so a
 * returned instance has no null fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.KLineChartView;
import com.quavivia.yingstock.business.quote.views.MinChartView5Day;
import com.quavivia.yingstock.xigua.component.DKKLineSignalChartViewComponent;

public final class StockDetailLandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four guidelines map, in this order, to guideline4, guideline5, guideline8 and guideline9;
   * the field names count the guidelines, not the ids.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final Guideline fourthGuideline;

  @NonNull
  public final TextView latestPriceText;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView tradeStatusText;

  @NonNull
  public final TextView zdeText;

  @NonNull
  public final TextView zdfText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final KLineChartView klineChartView;

  /**
   * Holds the nested binding built from the view found under kline_cross_float_view, so the
   * included children are reached through this object.
   */
  @NonNull
  public final QuoteKlineCrossViewBinding klineCrossFloatView;

  @NonNull
  public final DKKLineSignalChartViewComponent dkKlineSignalChart;

  @NonNull
  public final MinChartView5Day minChartView5Day;

  @NonNull
  public final QuoteStockMinBinding minChartLayout;

  @NonNull
  public final QuoteMinCrossViewBinding minCrossFloatView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutContainer;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  private StockDetailLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull Guideline thirdGuideline, @NonNull Guideline fourthGuideline,
      @NonNull TextView latestPriceText, @NonNull TextView stockNameText,
      @NonNull TextView tradeStatusText, @NonNull TextView zdeText, @NonNull TextView zdfText,
      @NonNull ImageView backImage, @NonNull KLineChartView klineChartView,
      @NonNull QuoteKlineCrossViewBinding klineCrossFloatView,
      @NonNull DKKLineSignalChartViewComponent dkKlineSignalChart,
      @NonNull MinChartView5Day minChartView5Day, @NonNull QuoteStockMinBinding minChartLayout,
      @NonNull QuoteMinCrossViewBinding minCrossFloatView, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout tabLayoutContainer, @NonNull View dividerTop,
      @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.fourthGuideline = fourthGuideline;
    this.latestPriceText = latestPriceText;
    this.stockNameText = stockNameText;
    this.tradeStatusText = tradeStatusText;
    this.zdeText = zdeText;
    this.zdfText = zdfText;
    this.backImage = backImage;
    this.klineChartView = klineChartView;
    this.klineCrossFloatView = klineCrossFloatView;
    this.dkKlineSignalChart = dkKlineSignalChart;
    this.minChartView5Day = minChartView5Day;
    this.minChartLayout = minChartLayout;
    this.minCrossFloatView = minCrossFloatView;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDetailLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDetailLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the ConstraintLayout root because attach is false; bind then works on
    // that root whether or not it was added to parent.
    View root = inflater.inflate(R.layout.fragment_stock_detail_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockDetailLandBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The guidelines are looked up first, so a layout missing any of them fails before the text
      // views are checked.
      id = R.id.guideline4;
      Guideline firstGuideline = rootView.findViewById(id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline secondGuideline = rootView.findViewById(id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline thirdGuideline = rootView.findViewById(id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline fourthGuideline = rootView.findViewById(id);
      if (fourthGuideline == null) {
        break missingId;
      }

      id = R.id.h_latest_price_tv;
      TextView latestPriceText = rootView.findViewById(id);
      if (latestPriceText == null) {
        break missingId;
      }

      id = R.id.h_stock_name_tv;
      TextView stockNameText = rootView.findViewById(id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.h_trade_status_tv;
      TextView tradeStatusText = rootView.findViewById(id);
      if (tradeStatusText == null) {
        break missingId;
      }

      id = R.id.h_zde_tv;
      TextView zdeText = rootView.findViewById(id);
      if (zdeText == null) {
        break missingId;
      }

      id = R.id.h_zdf_tv;
      TextView zdfText = rootView.findViewById(id);
      if (zdfText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.kline_chart_view;
      KLineChartView klineChartView = rootView.findViewById(id);
      if (klineChartView == null) {
        break missingId;
      }

      id = R.id.kline_cross_float_view;
      // Typed as View because only the include root is needed here; its contents are checked by
      // the nested bind.
      View klineCrossFloatView = rootView.findViewById(id);
      if (klineCrossFloatView == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws its own exception when a child inside the
      // include is missing. That failure leaves this method directly, without reaching the message
      // code below.
      QuoteKlineCrossViewBinding binding_klineCrossFloatView = QuoteKlineCrossViewBinding.bind(klineCrossFloatView);

      id = R.id.layout_dk;
      DKKLineSignalChartViewComponent dkKlineSignalChart = rootView.findViewById(id);
      if (dkKlineSignalChart == null) {
        break missingId;
      }

      id = R.id.min_chart_5day_view;
      MinChartView5Day minChartView5Day = rootView.findViewById(id);
      if (minChartView5Day == null) {
        break missingId;
      }

      id = R.id.min_chart_lay;
      // The five-day chart above and this include are separate children; min_chart_lay is wrapped
      // in a QuoteStockMinBinding rather than kept as a view.
      View minChartLayout = rootView.findViewById(id);
      if (minChartLayout == null) {
        break missingId;
      }
      QuoteStockMinBinding binding_minChartLayout = QuoteStockMinBinding.bind(minChartLayout);

      id = R.id.min_cross_float_view;
      View minCrossFloatView = rootView.findViewById(id);
      if (minCrossFloatView == null) {
        break missingId;
      }
      QuoteMinCrossViewBinding binding_minCrossFloatView = QuoteMinCrossViewBinding.bind(minCrossFloatView);

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // tabLayoutContainer is found by its own id, not taken from tabLayout's parent, so both ids
      // must be present in the layout.
      id = R.id.tab_layout_lay;
      FrameLayout tabLayoutContainer = rootView.findViewById(id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      // view2 and view3 become dividerTop and dividerBottom; the mapping is set only by this order
      // of lookups and constructor arguments.
      id = R.id.view2;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.view3;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout top view; the three nested bindings are passed
      // where the field types expect them.
      return new StockDetailLandBinding((ConstraintLayout) rootView, firstGuideline,
          secondGuideline, thirdGuideline, fourthGuideline, latestPriceText, stockNameText,
          tradeStatusText, zdeText, zdfText, backImage, klineChartView,
          binding_klineCrossFloatView, dkKlineSignalChart, minChartView5Day, binding_minChartLayout,
          binding_minCrossFloatView, tabLayout, tabLayoutContainer, dividerTop, dividerBottom);
    }
    // Only direct lookups on this root break to here; the message names the resource as
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
