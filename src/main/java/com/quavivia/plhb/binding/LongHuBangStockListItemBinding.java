/*
 * Wraps a layout whose root is itself the stock list item component, so no child views are looked
 * up. inflate passes the inflated root to bind. bind checks the root for null and casts it twice,
 * making rootView and component the same object.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;
import com.quavivia.plhb.component.JPLDailyLongHuBangStockListItemComponent;

import java.util.Objects;

public final class LongHuBangStockListItemBinding implements ViewBinding {
  @NonNull
  private final JPLDailyLongHuBangStockListItemComponent rootView;

  /**
   * This is identical to getRoot(); both refer to the inflated root component.
   */
  @NonNull
  public final JPLDailyLongHuBangStockListItemComponent component;

  private LongHuBangStockListItemBinding(@NonNull JPLDailyLongHuBangStockListItemComponent rootView,
      @NonNull JPLDailyLongHuBangStockListItemComponent component) {
    this.rootView = rootView;
    this.component = component;
  }

  @Override
  @NonNull
  public JPLDailyLongHuBangStockListItemComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static LongHuBangStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongHuBangStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The view is added below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.jpl_item_daily_longhubang_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongHuBangStockListItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView". Otherwise
    // the only failure is a ClassCastException from the casts below when the root is some other
    // view type.
    Objects.requireNonNull(rootView, "rootView");

    return new LongHuBangStockListItemBinding((JPLDailyLongHuBangStockListItemComponent) rootView,
        (JPLDailyLongHuBangStockListItemComponent) rootView);
  }
}
