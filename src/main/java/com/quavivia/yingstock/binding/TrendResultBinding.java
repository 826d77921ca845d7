/*
 * Holds typed references to the views of trend_result_layout: the LinearLayout root and the
 * avgPrice, highestPrice and lowestPrice TextViews. Both inflate methods inflate that layout and
 * pass its root to bind, which finds each child by ID and throws if one is absent. The constructor
 * is private, so every instance comes from bind with all fields non-null.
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

public final class TrendResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgPrice;

  @NonNull
  public final TextView highestPrice;

  @NonNull
  public final TextView lowestPrice;

  private TrendResultBinding(@NonNull LinearLayout rootView, @NonNull TextView avgPrice,
      @NonNull TextView highestPrice, @NonNull TextView lowestPrice) {
    this.rootView = rootView;
    this.avgPrice = avgPrice;
    this.highestPrice = highestPrice;
    this.lowestPrice = lowestPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a non-null parent only supplies layout params,
    // and attaching happens below.
    View root = inflater.inflate(R.layout.trend_result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order and id is set before each one, so a missing highest_price with
    // avg_price present leaves id at R.id.highest_price for the message below.
    missingId: {
      id = R.id.avg_price;
      TextView avgPrice = rootView.findViewById(id);
      if (avgPrice == null) {
        break missingId;
      }

      id = R.id.highest_price;
      TextView highestPrice = rootView.findViewById(id);
      if (highestPrice == null) {
        break missingId;
      }

      id = R.id.lowest_price;
      TextView lowestPrice = rootView.findViewById(id);
      if (lowestPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TrendResultBinding((LinearLayout) rootView, avgPrice, highestPrice, lowestPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
