/*
 * Binds list_item_plate_list, giving typed access to its ConstraintLayout root and three
 * AutofitTextView children. inflate builds the view tree and defers to bind. bind returns a
 * complete binding or throws naming the first id it could not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

public final class ListItemPlateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutofitTextView namePlate;

  /**
   * 个股名称
   */
  @NonNull
  public final AutofitTextView nameStock;

  /**
   * 涨跌幅
   */
  @NonNull
  public final AutofitTextView zdf;

  /**
   * Reached only from bind after all three lookups succeed.
   */
  private ListItemPlateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitTextView namePlate, @NonNull AutofitTextView nameStock,
      @NonNull AutofitTextView zdf) {
    this.rootView = rootView;
    this.namePlate = namePlate;
    this.nameStock = nameStock;
    this.zdf = zdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.list_item_plate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlateListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById is generic, so each result is cast to AutofitTextView on assignment. A plain
    // TextView with one of these ids would throw ClassCastException rather than reach the null
    // check.
    missingId: {
      id = R.id.name_plate;
      AutofitTextView namePlate = rootView.findViewById(id);
      if (namePlate == null) {
        break missingId;
      }

      id = R.id.name_stock;
      AutofitTextView nameStock = rootView.findViewById(id);
      if (nameStock == null) {
        break missingId;
      }

      id = R.id.zdf;
      AutofitTextView zdf = rootView.findViewById(id);
      if (zdf == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new ListItemPlateListBinding((ConstraintLayout) rootView, namePlate, nameStock, zdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
