/*
 * Holds typed references to a single index item layout: a description text and a price widget from
 * the pbase module, under a ConstraintLayout root. inflate passes the inflated root to bind. bind
 * looks up tvDescription, then tvPrice, returning the holder only when both exist and otherwise
 * throwing with the first missing id's resource name.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.widget.JPBStockPriceOrZdfTextView;
import com.quavivia.plhb.R;

public final class LongHuBangSingleIndexViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  /**
   * The lookup result is cast to this widget type on assignment. A view with this id but of a
   * plain TextView class throws ClassCastException in bind.
   */
  @NonNull
  public final JPBStockPriceOrZdfTextView tvPrice;

  private LongHuBangSingleIndexViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescription, @NonNull JPBStockPriceOrZdfTextView tvPrice) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongHuBangSingleIndexViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongHuBangSingleIndexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent contributes only layout params. The view is attached
    // afterwards when the flag asks for it, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.jpl_item_daily_longhubang_single_index_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongHuBangSingleIndexViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tvDescription is checked first. If both views are absent, the message names tvDescription
      // and never tvPrice.
      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      JPBStockPriceOrZdfTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      return new LongHuBangSingleIndexViewBinding((ConstraintLayout) rootView, tvDescription,
          tvPrice);
    }
    // The integer id left by the failed lookup is converted to its resource name, so the exception
    // text identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
