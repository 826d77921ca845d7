/*
 * Binds the f_component_pick_stock_list layout, a LinearLayout holding a tab header component
 * above a RecyclerView. inflate creates the tree and passes its root to bind, which finds the
 * header and then the list by id. The binding exists only when both are found; a missing one
 * produces a NullPointerException naming its resource id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.select.FStockPickerStockTabHeaderComponent;

public final class FComponentPickStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FStockPickerStockTabHeaderComponent tabHeaderComponent;

  /**
   * This binding only exposes the list and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FComponentPickStockListBinding(@NonNull LinearLayout rootView,
      @NonNull FStockPickerStockTabHeaderComponent tabHeaderComponent,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tabHeaderComponent = tabHeaderComponent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FComponentPickStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FComponentPickStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_component_pick_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FComponentPickStockListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.f_pick_stock_tab_header;
      FStockPickerStockTabHeaderComponent tabHeaderComponent = rootView.findViewById(id);
      if (tabHeaderComponent == null) {
        break missingId;
      }

      // Checked only after the header was found, so when both views are missing the exception
      // names the header's id, f_pick_stock_tab_header.
      id = R.id.rv_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FComponentPickStockListBinding((LinearLayout) rootView, tabHeaderComponent,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
