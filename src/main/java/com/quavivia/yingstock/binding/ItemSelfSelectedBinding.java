/*
 * Binds the item_self_selected row, exposing five TextViews from a LinearLayout root. inflate
 * creates the row and bind resolves the text views by id in order, failing with the name of the
 * first missing one. The resulting binding keeps the references in final fields for the life of
 * that view tree.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

public final class ItemSelfSelectedBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final TextView textView5;

  public final TextView tvStockFloat;

  public final TextView tvStockFunds;

  public final TextView textView6;

  public final TextView textView7;

  private ItemSelfSelectedBinding(LinearLayout rootView, TextView textView5, TextView tvStockFloat,
      TextView tvStockFunds, TextView textView6, TextView textView7) {
    this.rootView = rootView;
    this.textView5 = textView5;
    this.tvStockFloat = tvStockFloat;
    this.tvStockFunds = tvStockFunds;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelfSelectedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelfSelectedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is done manually after inflation, so a parent passed with attachToParent false only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.item_self_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelfSelectedBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The constructor is reached only if all five lookups return non-null; any null breaks
    // straight to the throw.
    missingId: {
      id = R.id.text_view_5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_stock_float;
      TextView tvStockFloat = rootView.findViewById(id);
      if (tvStockFloat == null) {
        break missingId;
      }

      id = R.id.tv_stock_funds;
      TextView tvStockFunds = rootView.findViewById(id);
      if (tvStockFunds == null) {
        break missingId;
      }

      id = R.id.text_view_6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view_7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemSelfSelectedBinding((LinearLayout) rootView, textView5, tvStockFloat,
          tvStockFunds, textView6, textView7);
    }
    // Example: missing tv_stock_funds and text_view_7 yields a message naming tv_stock_funds, the
    // earlier of the two in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
