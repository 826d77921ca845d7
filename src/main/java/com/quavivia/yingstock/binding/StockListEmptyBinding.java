/*
 * Wraps the layout_stock_list_empty layout, a LinearLayout root holding one required text view,
 * using the same inflate-then-bind path that throws when that view is missing.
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

public final class StockListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addStockText;

  private StockListEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView addStockText) {
    this.rootView = rootView;
    this.addStockText = addStockText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_stock_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so the code after the block can name it if the view is
      // absent.
      id = R.id.tv_add_stock;
      TextView addStockText = rootView.findViewById(id);
      if (addStockText == null) {
        break missingId;
      }

      // Reached only when tv_add_stock was found; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new StockListEmptyBinding((LinearLayout) rootView, addStockText);
    }
    // Turns the failing id into its package:id/entry name, so a missing text view produces a
    // message ending in id/tv_add_stock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
