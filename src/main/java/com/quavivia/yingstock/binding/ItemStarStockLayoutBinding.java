/*
 * Exposes a FrameLayout row and three TextViews inside it, each found by an ID with the
 * tv_stock_star_ prefix. inflate builds item_star_stock_layout. bind resolves the three children
 * in the order float, name, price before the private constructor stores them.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

//自选股
public final class ItemStarStockLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView floatText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  private ItemStarStockLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView floatText,
      @NonNull TextView nameText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.floatText = floatText;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflater does not attach.
    View root = inflater.inflate(R.layout.item_star_stock_layout, parent, false);
    // Attaching requires the parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarStockLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // If the name and price views are both missing, the message names tv_stock_star_name, the
    // first of the two tried.
    missingId: {
      id = R.id.tv_stock_star_float;
      TextView floatText = rootView.findViewById(id);
      if (floatText == null) {
        break missingId;
      }

      id = R.id.tv_stock_star_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_stock_star_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, or ClassCastException is thrown after every lookup
      // has succeeded.
      return new ItemStarStockLayoutBinding((FrameLayout) rootView, floatText, nameText, priceText);
    }
    // The message names the one ID, among the three, whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
