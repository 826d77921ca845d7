/*
 * Binds one list row made of a name column with two AppCompatTextViews, a horizontally scrolling
 * data area and two plain View fields, all under a LinearLayout root. inflate builds the row from
 * its layout resource and hands the root to bind. bind fetches the seven required children in a
 * fixed order and throws, naming the first missing id. The constructor only stores what bind
 * found, so the fields point at the live views of that row.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.widget.JPBSyncHScrollView;
import com.quavivia.plhb.R;

public final class StockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JPBSyncHScrollView stockDataScroll;

  @NonNull
  public final LinearLayout stockDataContainer;

  @NonNull
  public final LinearLayout stockNameContainer;

  /**
   * Both text fields are AppCompatTextView, so the views at tv_stock_market_code and tv_stock_name
   * must be of that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView stockMarketCode;

  @NonNull
  public final AppCompatTextView stockName;

  @NonNull
  public final View gapLine;

  @NonNull
  public final View shadow;

  private StockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull JPBSyncHScrollView stockDataScroll, @NonNull LinearLayout stockDataContainer,
      @NonNull LinearLayout stockNameContainer, @NonNull AppCompatTextView stockMarketCode,
      @NonNull AppCompatTextView stockName, @NonNull View gapLine, @NonNull View shadow) {
    this.rootView = rootView;
    this.stockDataScroll = stockDataScroll;
    this.stockDataContainer = stockDataContainer;
    this.stockNameContainer = stockNameContainer;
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
  public static StockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. parent only supplies layout params, and the manual
    // attach below needs it non-null.
    View root = inflater.inflate(R.layout.jpl_component_stock_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Id styles are mixed: hs_stock_data and ll_stock_data_container use underscores while
    // llStockNameContainer does not, so each must match the layout exactly as written.
    missingId: {
      id = R.id.hs_stock_data;
      JPBSyncHScrollView stockDataScroll = rootView.findViewById(id);
      if (stockDataScroll == null) {
        break missingId;
      }

      id = R.id.ll_stock_data_container;
      LinearLayout stockDataContainer = rootView.findViewById(id);
      if (stockDataContainer == null) {
        break missingId;
      }

      id = R.id.llStockNameContainer;
      LinearLayout stockNameContainer = rootView.findViewById(id);
      if (stockNameContainer == null) {
        break missingId;
      }

      id = R.id.tv_stock_market_code;
      AppCompatTextView stockMarketCode = rootView.findViewById(id);
      if (stockMarketCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      AppCompatTextView stockName = rootView.findViewById(id);
      if (stockName == null) {
        break missingId;
      }

      id = R.id.view_gap_line;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs a LinearLayout root.
      return new StockListItemBinding((LinearLayout) rootView, stockDataScroll, stockDataContainer,
          stockNameContainer, stockMarketCode, stockName, gapLine, shadow);
    }
    // Reports the first missing id; for example, a row without view_shadow throws with a message
    // ending in id/view_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
