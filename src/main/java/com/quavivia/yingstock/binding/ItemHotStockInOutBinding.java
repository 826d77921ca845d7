/*
 * Wraps the item_hot_stock_in_out layout, a ConstraintLayout root with four required TextViews.
 * inflate builds the view tree and hands it to bind. bind looks up label_text,
 * tv_stock_current_percent, tv_stock_current_price and extra_text in that order. It stops at the
 * first one that is absent and throws NullPointerException carrying its resource name; otherwise
 * it returns a holder whose fields are all non-null.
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

public final class ItemHotStockInOutBinding implements ViewBinding {

  /**
   * Private; getRoot exposes it with the narrowed ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final TextView labelText;

  public final TextView currentPercent;

  public final TextView currentPrice;

  public final TextView extraText;

  private ItemHotStockInOutBinding(ConstraintLayout rootView, TextView labelText,
      TextView currentPercent, TextView currentPrice, TextView extraText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.currentPercent = currentPercent;
    this.currentPrice = currentPrice;
    this.extraText = extraText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotStockInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotStockInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params. Attachment happens
    // below, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_stock_in_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotStockInOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label_text;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_stock_current_percent;
      TextView currentPercent = rootView.findViewById(id);
      if (currentPercent == null) {
        break missingId;
      }

      id = R.id.tv_stock_current_price;
      TextView currentPrice = rootView.findViewById(id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.extra_text;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      // The unchecked cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ItemHotStockInOutBinding((ConstraintLayout) rootView, labelText, currentPercent,
          currentPrice, extraText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
