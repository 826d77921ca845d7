/*
 * Inflates the stock list item layout and holds its LinearLayout root, which is also published as
 * container, plus two TextViews found inside it. Both inflate overloads hand the tree to bind.
 * bind casts the root instead of looking it up, then requires the two TextViews and throws with
 * the missing resource name if either is absent.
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

public final class ItemMasterDynamicStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object that getRoot returns; it is not a separate child view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView stockDetailOne;

  @NonNull
  public final TextView stockNameOne;

  private ItemMasterDynamicStockListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView stockDetailOne, @NonNull TextView stockNameOne) {
    this.rootView = rootView;
    this.container = container;
    this.stockDetailOne = stockDetailOne;
    this.stockNameOne = stockNameOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterDynamicStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterDynamicStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToParent false lets layout params resolve and keeps
    // the returned view as the item root.
    View root = inflater.inflate(R.layout.item_master_dynamic_stock_list, parent, false);
    if (attachToParent) {
      // A null parent here throws when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterDynamicStockListBinding bind(@NonNull View rootView) {
    int id;
    // Only the two TextView lookups can break out, so the reported ID is always
    // tv_stock_detail_one or tv_stock_name_one; the container can never be the missing view.
    missingId: {
      // The root layout doubles as the container view.
      LinearLayout elDayRoot = (LinearLayout) rootView;
      id = R.id.tv_stock_detail_one;
      TextView stockDetailOne = rootView.findViewById(id);
      if (stockDetailOne == null) {
        break missingId;
      }

      id = R.id.tv_stock_name_one;
      TextView stockNameOne = rootView.findViewById(id);
      if (stockNameOne == null) {
        break missingId;
      }

      // rootView and elDayRoot refer to the same view, so rootView and container are identical in
      // the holder.
      return new ItemMasterDynamicStockListBinding((LinearLayout) rootView, elDayRoot, stockDetailOne,
          stockNameOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
