/*
 * Binds the f_component_self_stock_list_item layout, a LinearLayout row holding a horizontally
 * scrolling data area, a market label, price and change texts, and two line views. inflate builds
 * the row and passes its root to bind. bind finds seven views by id in order and builds the
 * binding only when all of them exist. The first missing view is reported by name in a
 * NullPointerException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

public final class FComponentSelfStockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same SyncHScrollView type as the scroll view in FComponentPickStockListTabHeaderBinding.
   */
  @NonNull
  public final SyncHScrollView stockDataScroll;

  /**
   * Found by the ll_stock_data_container id, searched across the whole row.
   */
  @NonNull
  public final LinearLayout stockDataContainer;

  @NonNull
  public final TextView marketLabel;

  /**
   * Found under tv_stock_prize and typed AppCompatTextView, so the layout's view must be that
   * class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Found under tv_stock_peercent and also typed AppCompatTextView, with the same class
   * requirement as priceText.
   */
  @NonNull
  public final AppCompatTextView changeText;

  @NonNull
  public final View gapLine;

  @NonNull
  public final View dividerLine;

  private FComponentSelfStockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHScrollView stockDataScroll, @NonNull LinearLayout stockDataContainer,
      @NonNull TextView marketLabel, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView changeText, @NonNull View gapLine, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.stockDataScroll = stockDataScroll;
    this.stockDataContainer = stockDataContainer;
    this.marketLabel = marketLabel;
    this.priceText = priceText;
    this.changeText = changeText;
    this.gapLine = gapLine;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FComponentSelfStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FComponentSelfStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_component_self_stock_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FComponentSelfStockListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.hs_stock_data;
      SyncHScrollView stockDataScroll = rootView.findViewById(id);
      if (stockDataScroll == null) {
        break missingId;
      }

      id = R.id.ll_stock_data_container;
      LinearLayout stockDataContainer = rootView.findViewById(id);
      if (stockDataContainer == null) {
        break missingId;
      }

      id = R.id.tv_stock_market;
      TextView marketLabel = rootView.findViewById(id);
      if (marketLabel == null) {
        break missingId;
      }

      id = R.id.tv_stock_prize;
      AppCompatTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_stock_peercent;
      AppCompatTextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R, while view_line below uses the app's R.
      id = com.alrevel.share.R.id.view_gap_line;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root is cast to LinearLayout here, so a different root
      // type throws ClassCastException.
      return new FComponentSelfStockListItemBinding((LinearLayout) rootView, stockDataScroll,
          stockDataContainer, marketLabel, priceText, changeText, gapLine, dividerLine);
    }
    // id still holds the failed lookup; for example, it is tv_stock_market when the scroll view
    // and container exist but the market label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
