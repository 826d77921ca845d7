/*
 * Binds the item_trend_quote_list layout: a LinearLayout root with three TextViews and two
 * AutofitTextViews. inflate creates the tree and passes its root to bind. bind resolves the five
 * children by ID and throws on the first one absent, so all fields are set in any instance.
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
 * 分时列表
 */
public final class TrendQuoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView latestPriceText;

  /**
   * This is an AutofitTextView, while TrendQuoteBinding binds the same select_time ID as a plain
   * TextView. The view type in each layout must match its own binding.
   */
  @NonNull
  public final AutofitTextView timeText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AutofitTextView zdfText;

  private TrendQuoteListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView latestPriceText, @NonNull AutofitTextView timeText,
      @NonNull TextView volumeText, @NonNull TextView priceText,
      @NonNull AutofitTextView zdfText) {
    this.rootView = rootView;
    this.latestPriceText = latestPriceText;
    this.timeText = timeText;
    this.volumeText = volumeText;
    this.priceText = priceText;
    this.zdfText = zdfText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendQuoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendQuoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the item root as the return value. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_trend_quote_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendQuoteListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run latest_price, select_time, tv_volume, tv_price, then zdf_val. id always holds
    // the last one tried when the exception is built.
    missingId: {
      id = R.id.latest_price;
      TextView latestPriceText = rootView.findViewById(id);
      if (latestPriceText == null) {
        break missingId;
      }

      id = R.id.select_time;
      AutofitTextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // tv_volume is the only ID here that TrendQuoteBinding does not also look up.
      id = R.id.tv_volume;
      TextView volumeText = rootView.findViewById(id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.zdf_val;
      AutofitTextView zdfText = rootView.findViewById(id);
      if (zdfText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a LinearLayout.
      return new TrendQuoteListBinding((LinearLayout) rootView, latestPriceText, timeText,
          volumeText, priceText, zdfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
