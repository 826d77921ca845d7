/*
 * Binds the fitem_featured_strategy_stock_item row: a LinearLayout root holding an icon-font view
 * and TextViews for name, price and change. bind resolves these views by id, stops at the first
 * missing one and throws NullPointerException with its resource name; otherwise it builds the
 * binding. Both inflate overloads end in bind.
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
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class StrategyStockItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ift_add_self.
   */
  @NonNull
  public final IconFontTextView iconFont;

  /**
   * Same LinearLayout as rootView, taken by a cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView changeView;

  private StrategyStockItemBinding(@NonNull LinearLayout rootView,
      @NonNull IconFontTextView iconFont, @NonNull LinearLayout container,
      @NonNull TextView nameView, @NonNull TextView priceView, @NonNull TextView changeView) {
    this.rootView = rootView;
    this.iconFont = iconFont;
    this.container = container;
    this.nameView = nameView;
    this.priceView = priceView;
    this.changeView = changeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StrategyStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrategyStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fitem_featured_strategy_stock_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrategyStockItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ift_add_self;
      IconFontTextView iconFont = rootView.findViewById(id);
      if (iconFont == null) {
        break missingId;
      }

      // This cast comes after the icon check, so a missing ift_add_self is reported before a wrong
      // root type is noticed; with the icon present, a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      // tv_stock_name, tv_stock_price and tv_stock_zdf are checked in this order, and the first
      // null decides the reported id.
      id = R.id.tv_stock_name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.tv_stock_zdf;
      TextView changeView = rootView.findViewById(id);
      if (changeView == null) {
        break missingId;
      }

      return new StrategyStockItemBinding((LinearLayout) rootView, iconFont, container, nameView,
          priceView, changeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
