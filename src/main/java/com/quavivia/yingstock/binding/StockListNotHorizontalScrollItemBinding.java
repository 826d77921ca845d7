/*
 * Binds the item_stock_list_not_horizontal_scroll layout, a LinearLayout row with a content
 * container, three StockPriceOrZdfTextView cells, a plain TextView and an AppCompatTextView.
 * inflate makes the tree and passes it to bind, which checks six IDs in order and builds the
 * wrapper only if every one resolves. The first absent view stops the checks, and its ID is named
 * in the thrown NullPointerException. The referenced views are fixed once bound.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

public final class StockListNotHorizontalScrollItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final StockPriceOrZdfTextView priceView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatTextView zdfView;

  @NonNull
  public final StockPriceOrZdfTextView priceNowView;

  @NonNull
  public final StockPriceOrZdfTextView rangeView;

  private StockListNotHorizontalScrollItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull StockPriceOrZdfTextView priceView,
      @NonNull TextView textView, @NonNull AppCompatTextView zdfView,
      @NonNull StockPriceOrZdfTextView priceNowView, @NonNull StockPriceOrZdfTextView rangeView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.priceView = priceView;
    this.textView = textView;
    this.zdfView = zdfView;
    this.priceNowView = priceNowView;
    this.rangeView = rangeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockListNotHorizontalScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockListNotHorizontalScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, though the parent still supplies layout
    // params; addView below attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_list_not_horizontal_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockListNotHorizontalScrollItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // All six IDs here are literal integers, so each must equal the ID of the matching view in
      // the layout for its lookup to succeed.
      id = 2131297627;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298683;
      // findViewById casts to the declared type, so a view with this ID but of another class makes
      // the assignment throw ClassCastException rather than take the missing-view path.
      StockPriceOrZdfTextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = 2131298686;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131298722;
      AppCompatTextView zdfView = rootView.findViewById(id);
      if (zdfView == null) {
        break missingId;
      }

      // If every view through zdfView is found but this one is not, id stays at this value and the
      // message names its resource.
      id = 2131298733;
      StockPriceOrZdfTextView priceNowView = rootView.findViewById(id);
      if (priceNowView == null) {
        break missingId;
      }

      id = 2131298745;
      StockPriceOrZdfTextView rangeView = rootView.findViewById(id);
      if (rangeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new StockListNotHorizontalScrollItemBinding((LinearLayout) rootView, contentLayout,
          priceView, textView, zdfView, priceNowView, rangeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
