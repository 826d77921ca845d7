/*
 * Binds one row layout of a horizontally scrollable list. inflate builds the row from its layout
 * resource, bind collects nine required child views by id, and getRoot returns the row's
 * LinearLayout root. The fields are set once in the private constructor and point at the live
 * views of that one inflated row, so each binding belongs to exactly one row tree. A row missing
 * any of the nine ids cannot be bound; bind stops at the first one absent and throws.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.widget.JPBSyncHScrollView;
import com.quavivia.plhb.R;

public final class DailyLonghubangStockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout stockDataParent;

  @NonNull
  public final LinearLayout stockDataContainer;

  @NonNull
  public final LinearLayout stockNameContainer;

  @NonNull
  public final JPBSyncHScrollView stockDataScroll;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView stockMarketCode;

  /**
   * stockName is typed AppCompatTextView, unlike the plain TextView fields, so the view at
   * tvStockName must be that class or a subclass, or the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView stockName;

  @NonNull
  public final View gapLine;

  @NonNull
  public final View shadow;

  private DailyLonghubangStockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout stockDataParent, @NonNull LinearLayout stockDataContainer,
      @NonNull LinearLayout stockNameContainer, @NonNull JPBSyncHScrollView stockDataScroll,
      @NonNull TextView name, @NonNull TextView stockMarketCode,
      @NonNull AppCompatTextView stockName, @NonNull View gapLine, @NonNull View shadow) {
    this.rootView = rootView;
    this.stockDataParent = stockDataParent;
    this.stockDataContainer = stockDataContainer;
    this.stockNameContainer = stockNameContainer;
    this.stockDataScroll = stockDataScroll;
    this.name = name;
    this.stockMarketCode = stockMarketCode;
    this.stockName = stockName;
    this.gapLine = gapLine;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLonghubangStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLonghubangStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. With a parent, the layout params come
    // from it, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.jpl_component_daily_longhubang_stock_list_item, parent, false);
    // When true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyLonghubangStockListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Lookups run in a fixed order from flStockDataParentContainer to viewShadow. If both tvName
    // and viewShadow were absent, only tvName would be reported.
    missingId: {
      id = R.id.flStockDataParentContainer;
      FrameLayout stockDataParent = rootView.findViewById(id);
      if (stockDataParent == null) {
        break missingId;
      }

      id = R.id.llStockDataContainer;
      LinearLayout stockDataContainer = rootView.findViewById(id);
      if (stockDataContainer == null) {
        break missingId;
      }

      id = R.id.llStockNameContainer;
      LinearLayout stockNameContainer = rootView.findViewById(id);
      if (stockNameContainer == null) {
        break missingId;
      }

      id = R.id.scrollStockData;
      JPBSyncHScrollView stockDataScroll = rootView.findViewById(id);
      if (stockDataScroll == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvStockMarketCode;
      TextView stockMarketCode = rootView.findViewById(id);
      if (stockMarketCode == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      AppCompatTextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.viewGapLine;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only after all nine views were found. The row's root must itself be a LinearLayout
      // for this cast.
      return new DailyLonghubangStockListItemBinding((LinearLayout) rootView, stockDataParent,
          stockDataContainer, stockNameContainer, stockDataScroll, name, stockMarketCode, stockName,
          gapLine, shadow);
    }
    // Builds the message from the resource entry name of the first missing id, then raises it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
