/*
 * Holds the two children of component_self_stock_list under a LinearLayout root: a
 * SelfStockListTabHeaderComponent and a RecyclerView. The inflate overloads create the layout and
 * hand its root to bind. bind looks up each child by id and throws a NullPointerException naming
 * the first id it cannot find.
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
import com.quavivia.yingstock.xigua.component.selfstock.SelfStockListTabHeaderComponent;

public final class SelfStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelfStockListTabHeaderComponent tabHeaderComponent;

  @NonNull
  public final RecyclerView rvStockList;

  private SelfStockListBinding(@NonNull LinearLayout rootView,
      @NonNull SelfStockListTabHeaderComponent tabHeaderComponent,
      @NonNull RecyclerView rvStockList) {
    this.rootView = rootView;
    this.tabHeaderComponent = tabHeaderComponent;
    this.rvStockList = rvStockList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root; when attachToParent is true, a
    // non-null parent is required for the addView below.
    View root = inflater.inflate(R.layout.component_self_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The tab header is looked up first, so a layout missing both children fails naming
   * tab_header_component. rootView must be a LinearLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static SelfStockListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_header_component;
      // A view at this id that is not a SelfStockListTabHeaderComponent makes this assignment
      // throw ClassCastException, not the missing-view exception.
      SelfStockListTabHeaderComponent tabHeaderComponent = rootView.findViewById(id);
      if (tabHeaderComponent == null) {
        break missingId;
      }

      id = R.id.rv_stock_list;
      RecyclerView rvStockList = rootView.findViewById(id);
      if (rvStockList == null) {
        break missingId;
      }

      return new SelfStockListBinding((LinearLayout) rootView, tabHeaderComponent, rvStockList);
    }
    // The resource name belongs to whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
