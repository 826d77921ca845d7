/*
 * Holds final references to the views of the component_self_index_time_chart layout, so callers
 * reach each child without searching the tree again. Both inflate overloads create the layout and
 * pass its root to bind. bind can also be called on a tree inflated some other way. It looks up
 * every required child by id in a fixed order and only then calls the private constructor, so an
 * instance never holds a null field. Two children are kept as the binding objects returned by
 * QuoteStockMinViewBinding.bind and QuoteMinCrossViewBinding.bind, not as raw views.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView;

public final class SelfIndexTimeChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the wrapper returned by QuoteStockMinViewBinding.bind for the cp_min_chart_lay
   * child, not the child view itself, so code reaches that part of the layout through this object.
   */
  @NonNull
  public final QuoteStockMinViewBinding cpMinChartLay;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout layoutTimeChart;

  @NonNull
  public final LinearLayout llMarketOverview;

  /**
   * Like cpMinChartLay, this holds the wrapper that QuoteMinCrossViewBinding.bind returned for the
   * min_cross_float_view child.
   */
  @NonNull
  public final QuoteMinCrossViewBinding minCrossFloatView;

  @NonNull
  public final UpDownBalProportionView selfIndexProgress;

  @NonNull
  public final TextView tvDownMiddle;

  @NonNull
  public final TextView tvDownNum;

  @NonNull
  public final TextView tvIndexCy;

  @NonNull
  public final TextView tvIndexSh;

  @NonNull
  public final TextView tvIndexSz;

  /**
   * The field name does not match its id: bind fills it from R.id.tv_signal_name, so renaming the
   * field leaves the lookup unchanged.
   */
  @NonNull
  public final TextView tvIndexName;

  @NonNull
  public final TextView tvTimeChartIndexName;

  @NonNull
  public final TextView tvTimeChartIndexNum;

  @NonNull
  public final TextView tvTimeChartPercent;

  @NonNull
  public final TextView tvTimeChartUp;

  /**
   * Its id comes from com.alrevel.share.R, not the app's own R class.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTradingVolume;

  @NonNull
  public final TextView tvTradingVolumeNum;

  @NonNull
  public final TextView tvUpNum;

  @NonNull
  public final TextView tvVolumeOfTransaction;

  @NonNull
  public final TextView tvVolumeOfTransactionNum;

  private SelfIndexTimeChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuoteStockMinViewBinding cpMinChartLay, @NonNull ImageView ivMore,
      @NonNull FrameLayout layoutTimeChart, @NonNull LinearLayout llMarketOverview,
      @NonNull QuoteMinCrossViewBinding minCrossFloatView,
      @NonNull UpDownBalProportionView selfIndexProgress, @NonNull TextView tvDownMiddle,
      @NonNull TextView tvDownNum, @NonNull TextView tvIndexCy, @NonNull TextView tvIndexSh,
      @NonNull TextView tvIndexSz, @NonNull TextView tvIndexName,
      @NonNull TextView tvTimeChartIndexName, @NonNull TextView tvTimeChartIndexNum,
      @NonNull TextView tvTimeChartPercent, @NonNull TextView tvTimeChartUp,
      @NonNull TextView tvTitle, @NonNull TextView tvTradingVolume,
      @NonNull TextView tvTradingVolumeNum, @NonNull TextView tvUpNum,
      @NonNull TextView tvVolumeOfTransaction, @NonNull TextView tvVolumeOfTransactionNum) {
    this.rootView = rootView;
    this.cpMinChartLay = cpMinChartLay;
    this.ivMore = ivMore;
    this.layoutTimeChart = layoutTimeChart;
    this.llMarketOverview = llMarketOverview;
    this.minCrossFloatView = minCrossFloatView;
    this.selfIndexProgress = selfIndexProgress;
    this.tvDownMiddle = tvDownMiddle;
    this.tvDownNum = tvDownNum;
    this.tvIndexCy = tvIndexCy;
    this.tvIndexSh = tvIndexSh;
    this.tvIndexSz = tvIndexSz;
    this.tvIndexName = tvIndexName;
    this.tvTimeChartIndexName = tvTimeChartIndexName;
    this.tvTimeChartIndexNum = tvTimeChartIndexNum;
    this.tvTimeChartPercent = tvTimeChartPercent;
    this.tvTimeChartUp = tvTimeChartUp;
    this.tvTitle = tvTitle;
    this.tvTradingVolume = tvTradingVolume;
    this.tvTradingVolumeNum = tvTradingVolumeNum;
    this.tvUpNum = tvUpNum;
    this.tvVolumeOfTransaction = tvVolumeOfTransaction;
    this.tvVolumeOfTransactionNum = tvVolumeOfTransactionNum;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast, which is the view to place in a
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container and
   * nothing is attached.
   */
  @NonNull
  public static SelfIndexTimeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfIndexTimeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because LayoutInflater would
    // otherwise return the parent rather than the inflated root; the parent, when given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.component_self_index_time_chart, parent, false);
    // Passing attachToParent as true with a null parent makes addView throw NullPointerException,
    // so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. The lookups run in the order written,
   * so if a layout lacks both iv_more and tv_up_num, the exception names iv_more. rootView must be
   * a ConstraintLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static SelfIndexTimeChartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cp_min_chart_lay;
      View cpMinChartLay = rootView.findViewById(id);
      if (cpMinChartLay == null) {
        break missingId;
      }
      // The wrapping happens here, before the later lookups, and the local that reaches the
      // constructor is this wrapper rather than the raw view.
      QuoteStockMinViewBinding binding_cpMinChartLay = QuoteStockMinViewBinding.bind(cpMinChartLay);

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_time_chart;
      FrameLayout layoutTimeChart = rootView.findViewById(id);
      if (layoutTimeChart == null) {
        break missingId;
      }

      id = R.id.ll_market_overview;
      LinearLayout llMarketOverview = rootView.findViewById(id);
      if (llMarketOverview == null) {
        break missingId;
      }

      // The view is declared as a plain View because it is only handed to
      // QuoteMinCrossViewBinding.bind and never stored directly.
      id = R.id.min_cross_float_view;
      View minCrossFloatView = rootView.findViewById(id);
      if (minCrossFloatView == null) {
        break missingId;
      }
      QuoteMinCrossViewBinding binding_minCrossFloatView = QuoteMinCrossViewBinding.bind(minCrossFloatView);

      id = R.id.self_index_progress;
      UpDownBalProportionView selfIndexProgress = rootView.findViewById(id);
      if (selfIndexProgress == null) {
        break missingId;
      }

      id = R.id.tv_down_middle;
      TextView tvDownMiddle = rootView.findViewById(id);
      if (tvDownMiddle == null) {
        break missingId;
      }

      id = R.id.tv_down_num;
      TextView tvDownNum = rootView.findViewById(id);
      if (tvDownNum == null) {
        break missingId;
      }

      id = R.id.tv_index_cy;
      TextView tvIndexCy = rootView.findViewById(id);
      if (tvIndexCy == null) {
        break missingId;
      }

      id = R.id.tv_index_sh;
      TextView tvIndexSh = rootView.findViewById(id);
      if (tvIndexSh == null) {
        break missingId;
      }

      id = R.id.tv_index_sz;
      TextView tvIndexSz = rootView.findViewById(id);
      if (tvIndexSz == null) {
        break missingId;
      }

      // This is the lookup that fills tvIndexName; SelfListSignalBinding also searches for
      // tv_signal_name, for its tvSignalName field.
      id = R.id.tv_signal_name;
      TextView tvIndexName = rootView.findViewById(id);
      if (tvIndexName == null) {
        break missingId;
      }

      id = R.id.tv_time_chart_index_name;
      TextView tvTimeChartIndexName = rootView.findViewById(id);
      if (tvTimeChartIndexName == null) {
        break missingId;
      }

      id = R.id.tv_time_chart_index_num;
      TextView tvTimeChartIndexNum = rootView.findViewById(id);
      if (tvTimeChartIndexNum == null) {
        break missingId;
      }

      id = R.id.tv_time_chart_percent;
      TextView tvTimeChartPercent = rootView.findViewById(id);
      if (tvTimeChartPercent == null) {
        break missingId;
      }

      id = R.id.tv_time_chart_up;
      TextView tvTimeChartUp = rootView.findViewById(id);
      if (tvTimeChartUp == null) {
        break missingId;
      }

      // Resolved from com.alrevel.share.R, so the layout must use that module's tv_title id.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_trading_volume;
      TextView tvTradingVolume = rootView.findViewById(id);
      if (tvTradingVolume == null) {
        break missingId;
      }

      id = R.id.tv_trading_volume_num;
      TextView tvTradingVolumeNum = rootView.findViewById(id);
      if (tvTradingVolumeNum == null) {
        break missingId;
      }

      id = R.id.tv_up_num;
      TextView tvUpNum = rootView.findViewById(id);
      if (tvUpNum == null) {
        break missingId;
      }

      id = R.id.tv_volume_of_transaction;
      TextView tvVolumeOfTransaction = rootView.findViewById(id);
      if (tvVolumeOfTransaction == null) {
        break missingId;
      }

      id = R.id.tv_volume_of_transaction_num;
      TextView tvVolumeOfTransactionNum = rootView.findViewById(id);
      if (tvVolumeOfTransactionNum == null) {
        break missingId;
      }

      // This is reached only when all twenty-two lookups succeeded. Most arguments share the
      // TextView type, so swapping two of them would still compile; the order must follow the
      // constructor's parameters exactly.
      return new SelfIndexTimeChartBinding((ConstraintLayout) rootView, binding_cpMinChartLay,
          ivMore, layoutTimeChart, llMarketOverview, binding_minCrossFloatView,
          selfIndexProgress, tvDownMiddle, tvDownNum, tvIndexCy, tvIndexSh, tvIndexSz, tvIndexName,
          tvTimeChartIndexName, tvTimeChartIndexNum, tvTimeChartPercent, tvTimeChartUp, tvTitle,
          tvTradingVolume, tvTradingVolumeNum, tvUpNum, tvVolumeOfTransaction,
          tvVolumeOfTransactionNum);
    }
    // id still holds the value assigned just before the failing break, so the resource name is
    // that of the first missing view, in the form package:id/iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
