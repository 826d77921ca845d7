/*
 * Binds the item_topic_detail_stock_list layout: a ConstraintLayout root with a
 * KLine60DayChartWidget, three TextViews and two StockPriceOrZdfTextViews. inflate builds the tree
 * and passes its root to bind. bind resolves the six children by ID in order and throws on the
 * first absent one, so construction only succeeds with every field set.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.KLine60DayChartWidget;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

/**
 * 话题详情股票列表
 */
public final class TopicDetailStockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final KLine60DayChartWidget kLineChart;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView timeText;

  /**
   * bind fills this field from the change_text ID, not from an ID matching its name.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final StockPriceOrZdfTextView priceText;

  @NonNull
  public final StockPriceOrZdfTextView zdfText;

  private TopicDetailStockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull KLine60DayChartWidget kLineChart, @NonNull TextView titleText,
      @NonNull TextView timeText, @NonNull TextView valueText,
      @NonNull StockPriceOrZdfTextView priceText, @NonNull StockPriceOrZdfTextView zdfText) {
    this.rootView = rootView;
    this.kLineChart = kLineChart;
    this.titleText = titleText;
    this.timeText = timeText;
    this.valueText = valueText;
    this.priceText = priceText;
    this.zdfText = zdfText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item root as the return value for bind. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_topic_detail_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailStockListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If kLineChart is found but titleText is not, the
    // message ends in id/titleText and later views are never searched.
    missingId: {
      id = R.id.kLineChart;
      KLine60DayChartWidget kLineChart = rootView.findViewById(id);
      if (kLineChart == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // This ID is also read as a TextView by ThreeGoldStockBinding. findViewById searches only
      // the tree under this root, so the two layouts do not clash.
      id = R.id.change_text;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.priceText;
      // Both priceText and zdfText must be StockPriceOrZdfTextView instances. Another class under
      // these IDs throws ClassCastException.
      StockPriceOrZdfTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.zdfText;
      StockPriceOrZdfTextView zdfText = rootView.findViewById(id);
      if (zdfText == null) {
        break missingId;
      }

      return new TopicDetailStockListBinding((ConstraintLayout) rootView, kLineChart, titleText,
          timeText, valueText, priceText, zdfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
