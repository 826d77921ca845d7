/*
 * Binds the item_rv_ai_diagnose_technology_stock layout, a stock row with prices, a change value
 * and an add-to-list icon, to typed fields. inflate creates the tree and bind looks up five
 * children in order, throwing with the resource name of the first missing one. The instance it
 * returns keeps those references unchanged.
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
import com.quavivia.yingstock.business.widget.IconFontTextView;

/**
 * <p> 个股
 */

@SuppressWarnings("all")
public final class ItemAiDiagnoseTechnologyStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Filled from id tv_stock_cb_price_value, while tvStockLastPriceValue is filled from
   * tv_stock_price, so the ids decide what each field shows.
   */
  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvStockLastPrice;

  @NonNull
  public final TextView tvStockLastPriceValue;

  @NonNull
  public final TextView tvStockZdf;

  /**
   * Looked up under v_add_to_self_list. The layout must declare an IconFontTextView there, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView ivAddToSelfList;

  private ItemAiDiagnoseTechnologyStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvStockPrice,
      @NonNull TextView tvStockLastPrice, @NonNull TextView tvStockLastPriceValue,
      @NonNull TextView tvStockZdf, @NonNull IconFontTextView ivAddToSelfList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvStockPrice = tvStockPrice;
    this.tvStockLastPrice = tvStockLastPrice;
    this.tvStockLastPriceValue = tvStockLastPriceValue;
    this.tvStockZdf = tvStockZdf;
    this.ivAddToSelfList = ivAddToSelfList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDiagnoseTechnologyStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no container layout
    // params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDiagnoseTechnologyStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself. The
    // attachToParent flag is then applied by hand and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_rv_ai_diagnose_technology_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDiagnoseTechnologyStockBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_stock_cb_price_value;
      TextView tvStockPrice = rootView.findViewById(id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_last_price;
      TextView tvStockLastPrice = rootView.findViewById(id);
      if (tvStockLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView tvStockLastPriceValue = rootView.findViewById(id);
      if (tvStockLastPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_zdf;
      TextView tvStockZdf = rootView.findViewById(id);
      if (tvStockZdf == null) {
        break missingId;
      }

      id = R.id.v_add_to_self_list;
      IconFontTextView ivAddToSelfList = rootView.findViewById(id);
      if (ivAddToSelfList == null) {
        break missingId;
      }

      return new ItemAiDiagnoseTechnologyStockBinding((ConstraintLayout) rootView, rootLayout,
          tvStockPrice, tvStockLastPrice, tvStockLastPriceValue, tvStockZdf, ivAddToSelfList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the first lookup that failed, for example R.id.tv_stock_zdf if that view is
    // absent, and its full resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
