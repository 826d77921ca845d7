/*
 * Binds list_item_plate_header_new, keeping its ConstraintLayout root and four TextViews as public
 * final fields. Inflation and direct binding share bind. bind looks the children up in order and
 * either builds the binding or throws naming the first missing view. Unlike the older header
 * binding, it looks for tv_fund_into and has no image lookup.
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

public final class ListItemPlateHeaderNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView namePlate;

  @NonNull
  public final TextView nameStock;

  @NonNull
  public final TextView tvFundInto;

  @NonNull
  public final TextView zdf;

  /**
   * Only stores references; all null checks happen in bind before this runs.
   */
  private ListItemPlateHeaderNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView namePlate, @NonNull TextView nameStock, @NonNull TextView tvFundInto,
      @NonNull TextView zdf) {
    this.rootView = rootView;
    this.namePlate = namePlate;
    this.nameStock = nameStock;
    this.tvFundInto = tvFundInto;
    this.zdf = zdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlateHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied through a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlateHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches manually only when asked. attachToParent true
    // therefore requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_plate_header_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlateHeaderNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup so the error path knows which view failed. If
    // tv_fund_into is missing, the message names tv_fund_into even if zdf is missing too.
    missingId: {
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

      id = R.id.tv_fund_into;
      TextView tvFundInto = rootView.findViewById(id);
      if (tvFundInto == null) {
        break missingId;
      }

      id = R.id.zdf;
      TextView zdf = rootView.findViewById(id);
      if (zdf == null) {
        break missingId;
      }

      // Assumes a ConstraintLayout root; another root type throws ClassCastException.
      return new ListItemPlateHeaderNewBinding((ConstraintLayout) rootView, namePlate, nameStock,
          tvFundInto, zdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
