/*
 * Wraps the hot stock search item, with two text views under a LinearLayout root. inflate expands
 * the layout unattached and optionally adds it to the parent. bind then looks up the reason and
 * total descriptions in that order. The first id not found is turned into its resource name and
 * thrown inside a NullPointerException, so only one missing view is reported per call.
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

public final class ItemSearchPageHotStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvReasonDesc;

  @NonNull
  public final TextView tvTotalDesc;

  private ItemSearchPageHotStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvReasonDesc, @NonNull TextView tvTotalDesc) {
    this.rootView = rootView;
    this.tvReasonDesc = tvReasonDesc;
    this.tvTotalDesc = tvTotalDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPageHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPageHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_page_hot_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPageHotStockBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This id is written as an integer literal, not an R.id field, so it does not change if
      // resource ids are renumbered; the layout's view must carry exactly this value.
      id = 2131298718;
      TextView tvReasonDesc = rootView.findViewById(id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      id = 2131298722;
      TextView tvTotalDesc = rootView.findViewById(id);
      if (tvTotalDesc == null) {
        break missingId;
      }

      return new ItemSearchPageHotStockBinding((LinearLayout) rootView, tvReasonDesc, tvTotalDesc);
    }
    // id still holds the value of the failed lookup, because each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
