/*
 * Binds the quote_detail_head_view layout: a ConstraintLayout root with a Guideline and three
 * texts, one for the latest price and two with ids zde_tv and zdf_tv. inflate builds the tree, and
 * bind checks the four ids in order, guideline first. It returns the binding or throws with the
 * first missing id's name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class QuoteDetailHeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id guideline2; the field name drops the digit.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView latestPriceText;

  @NonNull
  public final TextView zdeText;

  @NonNull
  public final TextView zdfText;

  private QuoteDetailHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull TextView latestPriceText, @NonNull TextView zdeText,
      @NonNull TextView zdfText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.latestPriceText = latestPriceText;
    this.zdeText = zdeText;
    this.zdfText = zdfText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteDetailHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, the ConstraintLayout bind casts.
    // addView then attaches it only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.quote_detail_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteDetailHeadViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view not found, which the error below names.
    int id;
    missingId: {
      id = R.id.guideline2;
      // If guideline2 is missing, no text lookups run and the error names guideline2, even when
      // all three texts exist.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.latest_price_tv;
      TextView latestPriceText = rootView.findViewById(id);
      if (latestPriceText == null) {
        break missingId;
      }

      // zde_tv and zdf_tv are separate ids; swapping them in the layout would not fail here,
      // because both resolve as TextView.
      id = R.id.zde_tv;
      TextView zdeText = rootView.findViewById(id);
      if (zdeText == null) {
        break missingId;
      }

      id = R.id.zdf_tv;
      TextView zdfText = rootView.findViewById(id);
      if (zdfText == null) {
        break missingId;
      }

      return new QuoteDetailHeadViewBinding((ConstraintLayout) rootView, guideline, latestPriceText,
          zdeText, zdfText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
