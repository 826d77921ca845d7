/*
 * Wraps the layout holding the add-stock text view. inflate expands it unattached, optionally adds
 * it to the parent, and hands the root to bind. bind finds the single TextView by id and throws a
 * NullPointerException naming that id if it is absent. The root is cast to LinearLayout, so a
 * layout with any other root type fails with ClassCastException.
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

public final class ItemScienceAddStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddStock;

  private ItemScienceAddStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddStock) {
    this.rootView = rootView;
    this.tvAddStock = tvAddStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScienceAddStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScienceAddStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name ends in _viewholder and does not follow the class name, so renaming the
    // layout means editing this reference by hand.
    View root = inflater.inflate(R.layout.item_science_add_stock_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScienceAddStockBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_add_stock;
      TextView tvAddStock = rootView.findViewById(id);
      if (tvAddStock == null) {
        break missingId;
      }

      return new ItemScienceAddStockBinding((LinearLayout) rootView, tvAddStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
