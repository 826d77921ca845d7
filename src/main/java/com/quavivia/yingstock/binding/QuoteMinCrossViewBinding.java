/*
 * Binds the six TextViews of the quote_min_cross_view layout under a LinearLayout root. Either
 * inflate overload builds the tree and passes it to bind. bind looks up each view by ID, stops at
 * the first one missing and reports its resource name. It otherwise returns an object holding the
 * root and the six views as final references.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class QuoteMinCrossViewBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class; it is returned unchanged by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCrossJun;

  @NonNull
  public final TextView textCrossLiang;

  @NonNull
  public final TextView textCrossPrice;

  @NonNull
  public final TextView textCrossTime;

  @NonNull
  public final TextView textCrossZde;

  @NonNull
  public final TextView textCrossZdf;

  private QuoteMinCrossViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textCrossJun,
      @NonNull TextView textCrossLiang, @NonNull TextView textCrossPrice,
      @NonNull TextView textCrossTime, @NonNull TextView textCrossZde,
      @NonNull TextView textCrossZdf) {
    this.rootView = rootView;
    this.textCrossJun = textCrossJun;
    this.textCrossLiang = textCrossLiang;
    this.textCrossPrice = textCrossPrice;
    this.textCrossTime = textCrossTime;
    this.textCrossZde = textCrossZde;
    this.textCrossZdf = textCrossZdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteMinCrossViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. The inflater only uses parent to
   * build the root's LayoutParams and never attaches it itself.
   */
  @NonNull
  public static QuoteMinCrossViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quote_min_cross_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteMinCrossViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // id tracks the current lookup, so a break reports the right view. Example: if text_cross_jun,
    // text_cross_liang and text_cross_price exist but text_cross_time does not, the block exits
    // with id equal to R.id.text_cross_time, and the later lookups never run.
    missingId: {
      id = R.id.text_cross_jun;
      TextView textCrossJun = rootView.findViewById(id);
      if (textCrossJun == null) {
        break missingId;
      }

      id = R.id.text_cross_liang;
      TextView textCrossLiang = rootView.findViewById(id);
      if (textCrossLiang == null) {
        break missingId;
      }

      id = R.id.text_cross_price;
      TextView textCrossPrice = rootView.findViewById(id);
      if (textCrossPrice == null) {
        break missingId;
      }

      id = R.id.text_cross_time;
      TextView textCrossTime = rootView.findViewById(id);
      if (textCrossTime == null) {
        break missingId;
      }

      id = R.id.text_cross_zde;
      TextView textCrossZde = rootView.findViewById(id);
      if (textCrossZde == null) {
        break missingId;
      }

      id = R.id.text_cross_zdf;
      TextView textCrossZdf = rootView.findViewById(id);
      if (textCrossZdf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after all six
      // lookups succeeded.
      return new QuoteMinCrossViewBinding((LinearLayout) rootView, textCrossJun, textCrossLiang,
          textCrossPrice, textCrossTime, textCrossZde, textCrossZdf);
    }
    // getResourceName turns the integer ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
