/*
 * Gives typed access to the item_all_hot_stock row: a ConstraintLayout root holding two ImageViews
 * and six TextViews. inflate creates the view tree and bind checks for each of the eight children
 * in a fixed order. A successful bind returns a binding whose fields all point at live views. A
 * failed bind throws and names the first id that was absent, so later children are never looked
 * up.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemAllHotStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addStock;

  @NonNull
  public final ImageView hotStockNum;

  @NonNull
  public final TextView stockTag;

  @NonNull
  public final TextView stockCurrentPercent;

  @NonNull
  public final TextView stockCurrentPrice;

  @NonNull
  public final TextView stockChange;

  @NonNull
  public final TextView stockVolume;

  @NonNull
  public final TextView stockTurnover;

  private ItemAllHotStockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addStock,
      @NonNull ImageView hotStockNum, @NonNull TextView stockTag,
      @NonNull TextView stockCurrentPercent, @NonNull TextView stockCurrentPrice,
      @NonNull TextView stockChange, @NonNull TextView stockVolume,
      @NonNull TextView stockTurnover) {
    this.rootView = rootView;
    this.addStock = addStock;
    this.hotStockNum = hotStockNum;
    this.stockTag = stockTag;
    this.stockCurrentPercent = stockCurrentPercent;
    this.stockCurrentPrice = stockCurrentPrice;
    this.stockChange = stockChange;
    this.stockVolume = stockVolume;
    this.stockTurnover = stockTurnover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params. Attaching is
    // left to the step below, so the returned View is the row itself.
    View root = inflater.inflate(R.layout.item_all_hot_stock, parent, false);
    // attachToParent true with the null parent of the one-argument inflate would fail at addView.
    // That overload therefore always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllHotStockBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The lookups run in field order. The first null result leaves the block with id still set to
    // the failing id, and that id drives the error message.
    missingId: {
      id = R.id.iv_add_stock;
      ImageView addStock = rootView.findViewById(id);
      if (addStock == null) {
        break missingId;
      }

      id = R.id.iv_hot_stock_num;
      ImageView hotStockNum = rootView.findViewById(id);
      if (hotStockNum == null) {
        break missingId;
      }

      id = R.id.tv_stock_tag;
      TextView stockTag = rootView.findViewById(id);
      if (stockTag == null) {
        break missingId;
      }

      id = R.id.tv_stock_current_percent;
      TextView stockCurrentPercent = rootView.findViewById(id);
      if (stockCurrentPercent == null) {
        break missingId;
      }

      id = R.id.tv_stock_current_price;
      TextView stockCurrentPrice = rootView.findViewById(id);
      if (stockCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_change;
      TextView stockChange = rootView.findViewById(id);
      if (stockChange == null) {
        break missingId;
      }

      // This id is a numeric literal, not an R constant. If the layout stops giving a TextView
      // this id, there is no build error; only the runtime exception below reports it.
      id = 2131299299;
      TextView stockVolume = rootView.findViewById(id);
      if (stockVolume == null) {
        break missingId;
      }

      id = R.id.tv_stock_turnover;
      TextView stockTurnover = rootView.findViewById(id);
      if (stockTurnover == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout. Binding any other
      // view type throws ClassCastException here instead of the missing-view error.
      return new ItemAllHotStockBinding((ConstraintLayout) rootView, addStock, hotStockNum,
          stockTag, stockCurrentPercent, stockCurrentPrice, stockChange, stockVolume, stockTurnover);
    }
    // getResourceName resolves the numeric id to its package:type/name form. An id unknown to
    // these resources would throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
