/*
 * Binds list_item_special_performance_inner, exposing its ConstraintLayout root and eleven
 * children. The children are one plain View, four LinearLayouts, four TextViews and two
 * AutofitTextViews. The inflate overloads build the tree and call bind, which can also take a view
 * inflated elsewhere. bind performs all eleven lookups in sequence and builds the binding only
 * when every one succeeds; otherwise it throws naming the first missing id. The constructor is
 * private, so every instance comes through that check.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

/**
 * Once built, each field holds a reference to a view inside the root's tree.
 */
public final class ListItemSpecialPerformanceInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llMarketCodeContainer;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textMarket;

  @NonNull
  public final AutofitTextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final AutofitTextView textZdf;

  /**
   * Argument order matches bind's lookup order. Swapping two same-typed arguments such as the
   * LinearLayouts would compile but bind the wrong views.
   */
  private ListItemSpecialPerformanceInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llMarketCodeContainer,
      @NonNull TextView textCode, @NonNull TextView textMarket, @NonNull AutofitTextView textName,
      @NonNull TextView textPrice, @NonNull TextView textTime, @NonNull AutofitTextView textZdf) {
    this.rootView = rootView;
    this.line = line;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llMarketCodeContainer = llMarketCodeContainer;
    this.textCode = textCode;
    this.textMarket = textMarket;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textTime = textTime;
    this.textZdf = textZdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpecialPerformanceInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpecialPerformanceInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the next step attaches only on request, and requires a
    // non-null parent when it does.
    View root = inflater.inflate(R.layout.list_item_special_performance_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSpecialPerformanceInnerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order: line, linearLayout, linearLayout2, linearLayout3, ll_market_code_container,
    // text_code, text_market, text_name, text_price, text_time, text_zdf. If linearLayout2 and
    // text_zdf are both missing, the exception names linearLayout2 and the seven later lookups
    // never run.
    missingId: {
      id = R.id.line;
      // Typed as View, so any widget with this id satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_market_code_container;
      LinearLayout llMarketCodeContainer = rootView.findViewById(id);
      if (llMarketCodeContainer == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = rootView.findViewById(id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_market;
      TextView textMarket = rootView.findViewById(id);
      if (textMarket == null) {
        break missingId;
      }

      id = R.id.text_name;
      // Assignment casts to AutofitTextView, so a plain TextView with this id throws
      // ClassCastException; text_zdf below behaves the same.
      AutofitTextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_zdf;
      AutofitTextView textZdf = rootView.findViewById(id);
      if (textZdf == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ListItemSpecialPerformanceInnerBinding((ConstraintLayout) rootView, line,
          linearLayout, linearLayout2, linearLayout3, llMarketCodeContainer, textCode, textMarket,
          textName, textPrice, textTime, textZdf);
    }
    // The missing view is reported by its full resource name, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
