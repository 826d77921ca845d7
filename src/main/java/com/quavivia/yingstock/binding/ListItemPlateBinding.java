/*
 * Binds list_item_plate, exposing its ConstraintLayout root and five TextViews as public final
 * fields after one pass of lookups. inflate turns the layout resource into a view tree and bind
 * resolves the children. The constructor only stores what bind found, so every field of a built
 * instance is non-null. A layout missing any of the five ids yields a NullPointerException rather
 * than a partial binding.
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

/**
 * Each field is assigned once in the constructor and cannot be reassigned.
 */
public final class ListItemPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView namePlate;

  @NonNull
  public final TextView nameStock;

  @NonNull
  public final TextView priceStock;

  /**
   * 板块涨跌幅
   */
  @NonNull
  public final TextView zdfPlate;

  /**
   * 个股涨跌幅
   */
  @NonNull
  public final TextView zdfStock;

  private ListItemPlateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView namePlate,
      @NonNull TextView nameStock, @NonNull TextView priceStock, @NonNull TextView zdfPlate,
      @NonNull TextView zdfStock) {
    this.rootView = rootView;
    this.namePlate = namePlate;
    this.nameStock = nameStock;
    this.priceStock = priceStock;
    this.zdfPlate = zdfPlate;
    this.zdfStock = zdfStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given a parent's layout
    // params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_plate, parent, false);
    if (attachToParent) {
      // addView without an index appends the root as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run name_plate, name_stock, price_stock, zdf_plate, zdf_stock. If price_stock is
    // absent, the two names found before it are dropped and the exception reports price_stock;
    // zdf_plate and zdf_stock are never looked up.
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

      id = R.id.price_stock;
      TextView priceStock = rootView.findViewById(id);
      if (priceStock == null) {
        break missingId;
      }

      id = R.id.zdf_plate;
      TextView zdfPlate = rootView.findViewById(id);
      if (zdfPlate == null) {
        break missingId;
      }

      id = R.id.zdf_stock;
      TextView zdfStock = rootView.findViewById(id);
      if (zdfStock == null) {
        break missingId;
      }

      return new ListItemPlateBinding((ConstraintLayout) rootView, namePlate, nameStock,
          priceStock, zdfPlate, zdfStock);
    }
    // getResourceName gives the full resource name (package, type and entry), which is the text
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
