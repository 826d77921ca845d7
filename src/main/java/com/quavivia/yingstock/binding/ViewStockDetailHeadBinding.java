/*
 * Binds view_stock_detail_head, a ConstraintLayout, to a Guideline and seven TextViews. Both
 * inflate overloads inflate the layout, attach it to a parent only on request, and delegate to
 * bind. bind looks up all eight children in field order and throws naming the first one absent, so
 * the private constructor only ever receives non-null views.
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

public final class ViewStockDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a layout helper view; it is bound like any other child, so it too must exist or
   * bind throws.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView textChengjiaoe;

  @NonNull
  public final TextView textChengjiaoliang;

  @NonNull
  public final TextView textJinkai;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textZde;

  @NonNull
  public final TextView textZdf;

  @NonNull
  public final TextView textZuoshou;

  private ViewStockDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull TextView textChengjiaoe,
      @NonNull TextView textChengjiaoliang, @NonNull TextView textJinkai,
      @NonNull TextView textPrice, @NonNull TextView textZde, @NonNull TextView textZdf,
      @NonNull TextView textZuoshou) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.textChengjiaoe = textChengjiaoe;
    this.textChengjiaoliang = textChengjiaoliang;
    this.textJinkai = textJinkai;
    this.textPrice = textPrice;
    this.textZde = textZde;
    this.textZdf = textZdf;
    this.textZuoshou = textZuoshou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStockDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the layout's ConstraintLayout
    // root; when a parent is given it still supplies layout params.
    View root = inflater.inflate(R.layout.view_stock_detail_head, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStockDetailHeadBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline2;
      // findViewById is generic, so each assignment casts; a view with the right ID but the wrong
      // type throws ClassCastException here instead of breaking out.
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.text_chengjiaoe;
      TextView textChengjiaoe = rootView.findViewById(id);
      if (textChengjiaoe == null) {
        break missingId;
      }

      id = R.id.text_chengjiaoliang;
      TextView textChengjiaoliang = rootView.findViewById(id);
      if (textChengjiaoliang == null) {
        break missingId;
      }

      id = R.id.text_jinkai;
      TextView textJinkai = rootView.findViewById(id);
      if (textJinkai == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.text_zde;
      TextView textZde = rootView.findViewById(id);
      if (textZde == null) {
        break missingId;
      }

      id = R.id.text_zdf;
      TextView textZdf = rootView.findViewById(id);
      if (textZdf == null) {
        break missingId;
      }

      id = R.id.text_zuoshou;
      TextView textZuoshou = rootView.findViewById(id);
      if (textZuoshou == null) {
        break missingId;
      }

      return new ViewStockDetailHeadBinding((ConstraintLayout) rootView, guideline2, textChengjiaoe,
          textChengjiaoliang, textJinkai, textPrice, textZde, textZdf, textZuoshou);
    }
    // For example, if every view up to text_zde is found but text_zdf is missing, id is
    // R.id.text_zdf here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
