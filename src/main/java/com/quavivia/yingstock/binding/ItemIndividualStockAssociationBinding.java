/*
 * Binds the item_individual_stock_association layout, a LinearLayout root with five TextViews, to
 * typed fields. Either inflate overload creates the tree and hands its root to bind. bind looks up
 * tv_plate_float, tv_plate_name, tv_stock_float, tv_stock_total and tv_stock_value in turn,
 * stopping at the first missing one. A successful bind yields a binding whose every field is a
 * found view.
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

public final class ItemIndividualStockAssociationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPlateFloat;

  @NonNull
  public final TextView tvPlateName;

  @NonNull
  public final TextView tvStockFloat;

  @NonNull
  public final TextView tvStockTotal;

  @NonNull
  public final TextView tvStockValue;

  /**
   * All five view parameters are TextViews, so the compiler cannot catch a reordering; the call in
   * bind supplies them in lookup order, which matches this parameter list.
   */
  private ItemIndividualStockAssociationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPlateFloat, @NonNull TextView tvPlateName,
      @NonNull TextView tvStockFloat, @NonNull TextView tvStockTotal,
      @NonNull TextView tvStockValue) {
    this.rootView = rootView;
    this.tvPlateFloat = tvPlateFloat;
    this.tvPlateName = tvPlateName;
    this.tvStockFloat = tvStockFloat;
    this.tvStockTotal = tvStockTotal;
    this.tvStockValue = tvStockValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndividualStockAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndividualStockAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is this layout's own top view; parent then only shapes layout
    // parameters, and must be non-null when attachToParent is true because of addView below.
    View root = inflater.inflate(R.layout.item_individual_stock_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndividualStockAssociationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_plate_float;
      // Each assignment narrows the result to TextView, so a view of another class under this id
      // throws ClassCastException rather than counting as missing.
      TextView tvPlateFloat = rootView.findViewById(id);
      if (tvPlateFloat == null) {
        break missingId;
      }

      id = R.id.tv_plate_name;
      TextView tvPlateName = rootView.findViewById(id);
      if (tvPlateName == null) {
        break missingId;
      }

      id = R.id.tv_stock_float;
      TextView tvStockFloat = rootView.findViewById(id);
      if (tvStockFloat == null) {
        break missingId;
      }

      id = R.id.tv_stock_total;
      TextView tvStockTotal = rootView.findViewById(id);
      if (tvStockTotal == null) {
        break missingId;
      }

      id = R.id.tv_stock_value;
      TextView tvStockValue = rootView.findViewById(id);
      if (tvStockValue == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the LinearLayout cast of the root happens
      // here, last.
      return new ItemIndividualStockAssociationBinding((LinearLayout) rootView, tvPlateFloat,
          tvPlateName, tvStockFloat, tvStockTotal, tvStockValue);
    }
    // For example, if tv_stock_total is absent, the three earlier lookups succeed, id equals
    // R.id.tv_stock_total, tv_stock_value is never searched, and the message ends with
    // id/tv_stock_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
