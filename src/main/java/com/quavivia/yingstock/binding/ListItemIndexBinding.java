/*
 * Wraps the inflated list_item_index layout, keeping typed references to its root ConstraintLayout
 * and five child views so callers skip repeated lookups. The one-argument inflate calls the
 * three-argument form with no parent. That form inflates the layout, attaches it only if asked,
 * and passes the root to bind. bind can also be called directly on a view inflated elsewhere. bind
 * resolves every child before the private constructor runs, so an instance exists only when all
 * five views are present.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ListItemIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  /**
   * 涨跌
   */
  @NonNull
  public final TextView zde;

  /**
   * 涨跌幅
   */
  @NonNull
  public final TextView zdf;

  private ListItemIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView zde, @NonNull TextView zdf) {
    this.rootView = rootView;
    this.layout = layout;
    this.name = name;
    this.price = price;
    this.zde = zde;
    this.zdf = zdf;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies the root's layout params.
    // Attaching is done by hand below, so passing attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block returns only if all five lookups succeed. The first null breaks out with
    // id still holding that view's id, so later views go unchecked. For example, if both name and
    // zdf are absent, only name's id is reported.
    missingId: {
      id = R.id.layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.zde;
      TextView zde = rootView.findViewById(id);
      if (zde == null) {
        break missingId;
      }

      id = R.id.zdf;
      TextView zdf = rootView.findViewById(id);
      if (zdf == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ListItemIndexBinding((ConstraintLayout) rootView, layout, name, price, zde, zdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
