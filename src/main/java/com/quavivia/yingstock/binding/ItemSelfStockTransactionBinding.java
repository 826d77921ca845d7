/*
 * Binds the item_self_stock_transaction row, collecting ten child views from a ConstraintLayout
 * root: an icon, two plain View elements, an inner ConstraintLayout and six TextViews. inflate
 * creates the row and hands it to bind, which resolves the ten children one by one in a fixed
 * order. The binding is built only when every lookup succeeds; the first null stops the walk and
 * is reported by resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavivia.yingstock.R;

public final class ItemSelfStockTransactionBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivPriceIcon;

  /**
   * Declared as plain View, so callers get no subclass-specific methods without a cast.
   */
  public final View layoutCircleView;

  public final ConstraintLayout layoutPriceType;

  public final TextView textView6;

  public final TextView textView9;

  public final TextView textView7;

  public final TextView tvStockType;

  public final TextView tvStockTypeNum;

  public final TextView textView8;

  public final View viewTopGap;

  private ItemSelfStockTransactionBinding(ConstraintLayout rootView, ImageView ivPriceIcon,
      View layoutCircleView, ConstraintLayout layoutPriceType, TextView textView6,
      TextView textView9, TextView textView7, TextView tvStockType, TextView tvStockTypeNum,
      TextView textView8, View viewTopGap) {
    this.rootView = rootView;
    this.ivPriceIcon = ivPriceIcon;
    this.layoutCircleView = layoutCircleView;
    this.layoutPriceType = layoutPriceType;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.textView7 = textView7;
    this.tvStockType = tvStockType;
    this.tvStockTypeNum = tvStockTypeNum;
    this.textView8 = textView8;
    this.viewTopGap = viewTopGap;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSelfStockTransactionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelfStockTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true; that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_self_stock_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelfStockTransactionBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookup order differs from the numbering in the names, since text_view_9 comes before
    // text_view_7 and text_view_8, and this order decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.iv_price_icon;
      ImageView ivPriceIcon = rootView.findViewById(id);
      if (ivPriceIcon == null) {
        break missingId;
      }

      id = R.id.layout_circle_view;
      View layoutCircleView = rootView.findViewById(id);
      if (layoutCircleView == null) {
        break missingId;
      }

      id = R.id.layout_price_type;
      ConstraintLayout layoutPriceType = rootView.findViewById(id);
      if (layoutPriceType == null) {
        break missingId;
      }

      id = R.id.text_view_6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view_9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.text_view_7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tv_stock_type;
      TextView tvStockType = rootView.findViewById(id);
      if (tvStockType == null) {
        break missingId;
      }

      id = R.id.tv_stock_type_num;
      TextView tvStockTypeNum = rootView.findViewById(id);
      if (tvStockTypeNum == null) {
        break missingId;
      }

      id = R.id.text_view_8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.view_top_gap;
      View viewTopGap = rootView.findViewById(id);
      if (viewTopGap == null) {
        break missingId;
      }

      // Reached only after all ten lookups pass; casting the root then requires the layout root to
      // be a ConstraintLayout.
      return new ItemSelfStockTransactionBinding((ConstraintLayout) rootView, ivPriceIcon, layoutCircleView, layoutPriceType, textView6, textView9, textView7, tvStockType, tvStockTypeNum, textView8, viewTopGap);
    }
    // Example: if text_view_7 and text_view_8 are both missing, text_view_7 is checked first and
    // is the one named; if only view_top_gap is missing, nine lookups pass before it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
