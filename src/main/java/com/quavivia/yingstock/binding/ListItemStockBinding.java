/*
 * Binds list_item_stock, holding its ConstraintLayout root, two Guidelines and four TextViews.
 * inflate inflates the layout, optionally attaches it and hands it to bind. bind resolves the six
 * children in order and returns a fully populated binding or throws naming the first one absent.
 * Guidelines are looked up like any other child, so a layout without them fails to bind even if
 * every TextView is present.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * Final and built only through the private constructor, so every instance has passed bind's
 * checks.
 */
public final class ListItemStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required by bind, though no other code in this class reads it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  /**
   * 股票代码
   */
  @NonNull
  public final TextView textSymbol;

  /**
   * 涨跌幅
   */
  @NonNull
  public final TextView textZdf;

  /**
   * Receives children already verified non-null by bind.
   */
  private ListItemStockBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline3, @NonNull TextView textName, @NonNull TextView textPrice,
      @NonNull TextView textSymbol, @NonNull TextView textZdf) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline3 = guideline3;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textSymbol = textSymbol;
    this.textZdf = textZdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is not attached and its layout_ attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is appended below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order: guideline, guideline3, text_name, text_price, text_symbol, text_zdf. If guideline is
    // absent, the error names guideline and none of the TextViews are checked, even when they are
    // all present.
    missingId: {
      id = R.id.guideline;
      // Assignment casts to Guideline, so a view of another class with this id throws
      // ClassCastException before the null check.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_symbol;
      TextView textSymbol = rootView.findViewById(id);
      if (textSymbol == null) {
        break missingId;
      }

      id = R.id.text_zdf;
      TextView textZdf = rootView.findViewById(id);
      if (textZdf == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; any other root throws ClassCastException.
      return new ListItemStockBinding((ConstraintLayout) rootView, guideline, guideline3, textName,
          textPrice, textSymbol, textZdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
