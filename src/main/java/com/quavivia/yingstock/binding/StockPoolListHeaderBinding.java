/*
 * Inflates or wraps stock_pool_list_header, a LinearLayout whose children are not referenced here,
 * so the binding holds only its root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;

public final class StockPoolListHeaderBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StockPoolListHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }


  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPoolListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPoolListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.stock_pool_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPoolListHeaderBinding bind(@NonNull View rootView) {
    // There are no child lookups that could fail, so this check is the only guard. A null root
    // gets a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout. Nothing inside the view is
    // checked.
    return new StockPoolListHeaderBinding((LinearLayout) rootView);
  }
}
