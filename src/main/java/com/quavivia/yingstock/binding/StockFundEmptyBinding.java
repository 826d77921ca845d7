/*
 * Binds the empty-state layout: a LinearLayout root and one TextView, tv_add_stock. inflate
 * creates the tree and passes it to bind. bind checks that the TextView exists before building the
 * binding, so both fields are always non-null.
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

public final class StockFundEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddStock;

  private StockFundEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddStock) {
    this.rootView = rootView;
    this.tvAddStock = tvAddStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockFundEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockFundEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the addView below attaches it and
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_stock_fund_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockFundEmptyBinding bind(@NonNull View rootView) {
    // The single required child is checked directly; its resource name is looked up only if it is
    // missing.
    TextView tvAddStock = rootView.findViewById(R.id.tv_add_stock);
    if (tvAddStock == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_add_stock);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new StockFundEmptyBinding((LinearLayout) rootView, tvAddStock);
  }
}
