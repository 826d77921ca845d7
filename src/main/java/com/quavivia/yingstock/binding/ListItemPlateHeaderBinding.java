/*
 * Binds list_item_plate_header, holding its ConstraintLayout root, one ImageView and three
 * TextViews. Callers either inflate through the two inflate overloads or call bind on an existing
 * view. Both paths go through the same ordered lookups. The result is all-or-nothing: bind throws
 * on the first absent id, and no instance is created.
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

public final class ListItemPlateHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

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
   * Private so that only bind, after checking every child, can create an instance.
   */
  private ListItemPlateHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView namePlate, @NonNull TextView nameStock, @NonNull TextView zdf) {
    this.rootView = rootView;
    this.image = image;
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
  public static ListItemPlateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to inflate. A true value is honoured by the
    // explicit addView below, so the root view, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.list_item_plate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlateHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is image, name_plate, name_stock, zdf. A missing image stops the search at once and is
    // the id reported, whatever else is absent.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemPlateHeaderBinding((ConstraintLayout) rootView, image, namePlate,
          nameStock, zdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
