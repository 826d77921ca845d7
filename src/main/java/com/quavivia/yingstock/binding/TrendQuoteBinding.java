/*
 * Binds the item_trend_quote layout: a LinearLayout root with three TextViews and an
 * AutofitTextView. inflate builds the tree and passes its root to bind, which resolves the four
 * children by ID and throws on the first absent one.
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

import me.grantland.widget.AutofitTextView;

/**
 * 分时
 */
public final class TrendQuoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from latest_price, the same ID that TodayStockBinding reads as an AutofitTextView. Here
   * any TextView suffices.
   */
  @NonNull
  public final TextView latestPriceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AutofitTextView zdfText;

  private TrendQuoteBinding(@NonNull LinearLayout rootView, @NonNull TextView latestPriceText,
      @NonNull TextView timeText, @NonNull TextView priceText, @NonNull AutofitTextView zdfText) {
    this.rootView = rootView;
    this.latestPriceText = latestPriceText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.zdfText = zdfText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_trend_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendQuoteBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, so only the first missing view of the four is
    // reported.
    missingId: {
      id = R.id.latest_price;
      TextView latestPriceText = rootView.findViewById(id);
      if (latestPriceText == null) {
        break missingId;
      }

      id = R.id.select_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // zdf_val must hold an AutofitTextView. A plain TextView there throws ClassCastException
      // rather than the missing-view exception.
      id = R.id.zdf_val;
      AutofitTextView zdfText = rootView.findViewById(id);
      if (zdfText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view is not a LinearLayout.
      return new TrendQuoteBinding((LinearLayout) rootView, latestPriceText, timeText, priceText,
          zdfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
