/*
 * Inflates or wraps the quote_stock_index_view layout and keeps direct references to its nineteen
 * text views and its root LinearLayout, so callers can set their text without searching the tree
 * again. Both inflate overloads end in bind. bind resolves every required id against the given
 * root in a fixed order and hands the views to the private constructor, and the instance never
 * changes after that. If a view is absent, binding stops with a NullPointerException that names
 * the first absent id. A view of the wrong class fails with a ClassCastException at its typed
 * lookup or cast.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

public final class QuoteStockIndexBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The same object as the layout field. getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountRateTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView amplitudeTv;

  @NonNull
  public final TextView bookRateTv;

  /**
   * This is one of three fields typed as AutofitTextView rather than TextView. If the layout puts
   * a plain TextView under earning_rate_tv, the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final AutofitTextView earningRateTv;

  @NonNull
  public final AutofitTextView floatMarketValueTv;

  @NonNull
  public final TextView highestPriceTv;

  /**
   * bind does not look this up as a child: it assigns the root view itself here, so layout and
   * getRoot() always refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView lowestPriceTv;

  @NonNull
  public final TextView openPriceTv;

  @NonNull
  public final TextView preClosePriceTv;

  /**
   * Like every numbered field, this view is required. If the layout drops it, bind throws instead
   * of leaving the field null.
   */
  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final AutofitTextView totalMarketValueTv;

  @NonNull
  public final TextView turnoverRateTv;

  @NonNull
  public final TextView volumeTv;

  /**
   * Only bind calls this, and it passes views in this parameter order. That order differs from the
   * field order, since layout comes after preClosePriceTv. A new view must go in the same position
   * in both the signature and the call in bind.
   */
  private QuoteStockIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView amountRateTv,
      @NonNull TextView amountTv, @NonNull TextView amplitudeTv, @NonNull TextView bookRateTv,
      @NonNull AutofitTextView earningRateTv, @NonNull AutofitTextView floatMarketValueTv,
      @NonNull TextView highestPriceTv, @NonNull TextView lowestPriceTv,
      @NonNull TextView openPriceTv, @NonNull TextView preClosePriceTv,
      @NonNull LinearLayout layout, @NonNull TextView textView11, @NonNull TextView textView13,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView textView20,
      @NonNull TextView textView22, @NonNull AutofitTextView totalMarketValueTv,
      @NonNull TextView turnoverRateTv, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountRateTv = amountRateTv;
    this.amountTv = amountTv;
    this.amplitudeTv = amplitudeTv;
    this.bookRateTv = bookRateTv;
    this.earningRateTv = earningRateTv;
    this.floatMarketValueTv = floatMarketValueTv;
    this.highestPriceTv = highestPriceTv;
    this.lowestPriceTv = lowestPriceTv;
    this.openPriceTv = openPriceTv;
    this.preClosePriceTv = preClosePriceTv;
    this.layout = layout;
    this.textView11 = textView11;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView20 = textView20;
    this.textView22 = textView22;
    this.totalMarketValueTv = totalMarketValueTv;
    this.turnoverRateTv = turnoverRateTv;
    this.volumeTv = volumeTv;
  }


  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater ignores the root element's layout_width and layout_height.
   * The root gets real layout params only when the caller adds it to a container.
   */
  @NonNull
  public static QuoteStockIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to the inflater. Attaching is a separate addView call, so
   * attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static QuoteStockIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent. bind needs
    // that root to find the children and to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.quote_stock_index_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any view whose subtree holds these ids with matching classes, not only on one
   * made by inflate. If an id occurs more than once, the first view findViewById finds is the one
   * bound.
   */
  @NonNull
  public static QuoteStockIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is set before each lookup. For example, if only amount_tv is absent, amount_rate_tv has
    // already passed and id equals R.id.amount_tv at the break. If several views are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.amount_rate_tv;
      TextView amountRateTv = rootView.findViewById(id);
      if (amountRateTv == null) {
        break missingId;
      }

      id = R.id.amount_tv;
      TextView amountTv = rootView.findViewById(id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.amplitude_tv;
      TextView amplitudeTv = rootView.findViewById(id);
      if (amplitudeTv == null) {
        break missingId;
      }

      id = R.id.book_rate_tv;
      TextView bookRateTv = rootView.findViewById(id);
      if (bookRateTv == null) {
        break missingId;
      }

      id = R.id.earning_rate_tv;
      AutofitTextView earningRateTv = rootView.findViewById(id);
      if (earningRateTv == null) {
        break missingId;
      }

      id = R.id.float_market_value_tv;
      AutofitTextView floatMarketValueTv = rootView.findViewById(id);
      if (floatMarketValueTv == null) {
        break missingId;
      }

      id = R.id.highest_price_tv;
      TextView highestPriceTv = rootView.findViewById(id);
      if (highestPriceTv == null) {
        break missingId;
      }

      id = R.id.lowest_price_tv;
      TextView lowestPriceTv = rootView.findViewById(id);
      if (lowestPriceTv == null) {
        break missingId;
      }

      id = R.id.open_price_tv;
      TextView openPriceTv = rootView.findViewById(id);
      if (openPriceTv == null) {
        break missingId;
      }

      id = R.id.pre_close_price_tv;
      TextView preClosePriceTv = rootView.findViewById(id);
      if (preClosePriceTv == null) {
        break missingId;
      }

      // The root cannot be missing, so it needs no lookup. The cast throws ClassCastException if
      // rootView is not a LinearLayout, even when all the children exist.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.total_market_value_tv;
      AutofitTextView totalMarketValueTv = rootView.findViewById(id);
      if (totalMarketValueTv == null) {
        break missingId;
      }

      id = R.id.turnover_rate_tv;
      TextView turnoverRateTv = rootView.findViewById(id);
      if (turnoverRateTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = rootView.findViewById(id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. rootView is cast again here for
      // the private field, so rootView and layout hold the same object.
      return new QuoteStockIndexBinding((LinearLayout) rootView, amountRateTv, amountTv,
          amplitudeTv, bookRateTv, earningRateTv, floatMarketValueTv, highestPriceTv,
          lowestPriceTv, openPriceTv, preClosePriceTv, layout, textView11, textView13, textView15,
          textView17, textView20, textView22, totalMarketValueTv, turnoverRateTv, volumeTv);
    }
    // getResourceName returns a package:type/entry string, for example one ending in id/amount_tv.
    // If id is unknown to these resources, it throws Resources.NotFoundException before the
    // exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
