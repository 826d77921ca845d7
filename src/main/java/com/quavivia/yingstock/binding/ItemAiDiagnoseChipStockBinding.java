/*
 * Binds the item_rv_ai_diagnose_chip_stock layout, a row with two labelled prices, a change value
 * and an add-to-list icon, to typed fields. Either inflate overload creates the tree and passes
 * its root to bind. bind looks up six children in a fixed order, stops at the first one that is
 * absent and reports it by resource name. Otherwise it returns an instance whose fields never
 * change.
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

@SuppressWarnings("all")
public final class ItemAiDiagnoseChipStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvStockCbPrice;

  @NonNull
  public final TextView tvStockCbPriceValue;

  @NonNull
  public final TextView tvStockLastPrice;

  /**
   * Filled from id tv_stock_price, while tvStockCbPriceValue comes from tv_stock_cb_price_value.
   */
  @NonNull
  public final TextView tvStockLastPriceValue;

  @NonNull
  public final TextView tvStockZdf;

  /**
   * Found under id v_add_to_self_list. The layout must declare that view as an IconFontTextView,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final IconFontTextView ivAddToSelfList;

  private ItemAiDiagnoseChipStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvStockCbPrice,
      @NonNull TextView tvStockCbPriceValue, @NonNull TextView tvStockLastPrice,
      @NonNull TextView tvStockLastPriceValue, @NonNull TextView tvStockZdf,
      @NonNull IconFontTextView ivAddToSelfList) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvStockCbPrice = tvStockCbPrice;
    this.tvStockCbPriceValue = tvStockCbPriceValue;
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
  public static ItemAiDiagnoseChipStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDiagnoseChipStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.item_rv_ai_diagnose_chip_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDiagnoseChipStockBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_stock_cb_price;
      TextView tvStockCbPrice = rootView.findViewById(id);
      if (tvStockCbPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_cb_price_value;
      TextView tvStockCbPriceValue = rootView.findViewById(id);
      if (tvStockCbPriceValue == null) {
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
      // findViewById is generic, so the cast to IconFontTextView happens here, and a wrong view
      // type throws rather than yielding null.
      IconFontTextView ivAddToSelfList = rootView.findViewById(id);
      if (ivAddToSelfList == null) {
        break missingId;
      }

      return new ItemAiDiagnoseChipStockBinding((ConstraintLayout) rootView, rootLayout,
          tvStockCbPrice, tvStockCbPriceValue, tvStockLastPrice, tvStockLastPriceValue, tvStockZdf,
          ivAddToSelfList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so id still names the first view that findViewById could not
    // find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
