/*
 * Binds the item_self_add_stock_viewholder layout, a LinearLayout root with one required TextView,
 * tv_add_stock. inflate creates the view tree and delegates to bind, which locates the text view
 * and wraps both in a binding whose fields never change.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

public final class ItemSelfAddStockViewholderBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvAddStock;

  private ItemSelfAddStockViewholderBinding(LinearLayout rootView, TextView tvAddStock) {
    this.rootView = rootView;
    this.tvAddStock = tvAddStock;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelfAddStockViewholderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelfAddStockViewholderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; adding happens on the next line,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_self_add_stock_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelfAddStockViewholderBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_add_stock;
      TextView tvAddStock = rootView.findViewById(id);
      if (tvAddStock == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root element is not a
      // LinearLayout.
      return new ItemSelfAddStockViewholderBinding((LinearLayout) rootView, tvAddStock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
