/*
 * Binds the fitem_featured_strategy_detail_stock_list row, a LinearLayout holding five TextViews
 * for name, market, price, volume and change. inflate inflates the layout detached, attaches it to
 * the parent only when asked, and delegates to bind. bind checks each TextView by id and builds
 * the binding only if all five exist.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class StockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns it through a cast rather than a
   * lookup.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView marketView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView volumeView;

  @NonNull
  public final TextView changeView;

  private StockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull TextView nameView,
      @NonNull TextView marketView, @NonNull TextView priceView, @NonNull TextView volumeView,
      @NonNull TextView changeView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.nameView = nameView;
    this.marketView = marketView;
    this.priceView = priceView;
    this.volumeView = volumeView;
    this.changeView = changeView;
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
    View root = inflater.inflate(R.layout.fitem_featured_strategy_detail_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when no TextView is missing.
      LinearLayout itemContainer = (LinearLayout) rootView;

      // The order here decides which id is reported: tv_stock_name, tv_stock_market,
      // tv_stock_price, tv_stock_num, tv_stock_zdf; a row lacking only tv_stock_num reports that
      // id after the first three succeed.
      id = R.id.tv_stock_name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_stock_market;
      TextView marketView = rootView.findViewById(id);
      if (marketView == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_stock_num;
      TextView volumeView = rootView.findViewById(id);
      if (volumeView == null) {
        break missingId;
      }

      id = R.id.tv_stock_zdf;
      TextView changeView = rootView.findViewById(id);
      if (changeView == null) {
        break missingId;
      }

      return new StockListItemBinding((LinearLayout) rootView, itemContainer, nameView, marketView,
          priceView, volumeView, changeView);
    }
    // Reached only through a break, so id is always the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
