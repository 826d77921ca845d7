/*
 * Binds the add-stock view-holder layout, a LinearLayout root with one required TextView,
 * constructing the object only after bind finds that TextView.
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

public final class ItemSelectAddStockViewholderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addStock;

  private ItemSelectAddStockViewholderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addStock) {
    this.rootView = rootView;
    this.addStock = addStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAddStockViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAddStockViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; the view is attached by addView below
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_add_stock_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAddStockViewholderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If tv_add_stock is absent, the block is left with id still set to it, and the thrown
      // NullPointerException carries its resource name.
      id = R.id.tv_add_stock;
      TextView addStock = rootView.findViewById(id);
      if (addStock == null) {
        break missingId;
      }

      // The root must be a LinearLayout; binding a view tree with any other root type fails at
      // this cast.
      return new ItemSelectAddStockViewholderBinding((LinearLayout) rootView, addStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
