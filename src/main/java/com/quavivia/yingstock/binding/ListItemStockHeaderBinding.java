/*
 * Binds list_item_stock_header, storing its ConstraintLayout root and six children: two
 * ImageViews, a Guideline and three TextViews. Inflation goes through inflate, which calls bind.
 * bind looks up each child in a set order and either returns a complete binding or throws a
 * NullPointerException naming the first missing view. Because the constructor is private, no
 * instance can exist with a child left unresolved.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * Every public field is final and set once by the constructor from bind's lookups.
 */
public final class ListItemStockHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivPriceSort;

  /**
   * 板块名称
   */
  @NonNull
  public final TextView namePlate;

  /**
   * 个股名称
   */
  @NonNull
  public final TextView nameStock;

  /**
   * 涨跌幅
   */
  @NonNull
  public final TextView zdf;

  /**
   * bind must supply arguments in this order. arrowImage and ivPriceSort share a type, so swapping
   * them would compile but bind the wrong views.
   */
  private ListItemStockHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull Guideline guideline,
      @NonNull ImageView ivPriceSort, @NonNull TextView namePlate, @NonNull TextView nameStock,
      @NonNull TextView zdf) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.guideline = guideline;
    this.ivPriceSort = ivPriceSort;
    this.namePlate = namePlate;
    this.nameStock = nameStock;
    this.zdf = zdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, narrowing ViewBinding's View result so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ListItemStockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for the explicit step below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_stock_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStockHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run arrow_image, guideline, ivPriceSort, name_plate, name_stock, zdf. If ivPriceSort
    // is missing, arrow_image and guideline are dropped and the exception reports ivPriceSort.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.guideline;
      // Assignment casts to Guideline, so another view class with this id throws
      // ClassCastException.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivPriceSort;
      ImageView ivPriceSort = rootView.findViewById(id);
      if (ivPriceSort == null) {
        break missingId;
      }

      id = R.id.name_plate;
      TextView namePlate = rootView.findViewById(id);
      if (namePlate == null) {
        break missingId;
      }

      id = R.id.name_stock;
      TextView nameStock = rootView.findViewById(id);
      if (nameStock == null) {
        break missingId;
      }

      id = R.id.zdf;
      TextView zdf = rootView.findViewById(id);
      if (zdf == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type fails this cast.
      return new ListItemStockHeaderBinding((ConstraintLayout) rootView, arrowImage, guideline,
          ivPriceSort, namePlate, nameStock, zdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
