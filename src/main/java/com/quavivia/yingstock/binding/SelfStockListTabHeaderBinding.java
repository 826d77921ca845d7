/*
 * Keeps references to the views of component_self_stock_list_tab_header under a ConstraintLayout
 * root: a SyncHScrollView, a LinearLayout container, the tvEdit TextView and two line views. The
 * inflate overloads create the layout and pass its root to bind. bind checks five ids in a set
 * order and throws a NullPointerException naming the first one it cannot find.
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
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

public final class SelfStockListTabHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SyncHScrollView hsTabHeader;

  @NonNull
  public final LinearLayout llTabHeaderContainer;

  /**
   * Filled from R.id.tv_bianji, so a layout search for an id matching the field name finds
   * nothing.
   */
  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final View viewGapLine;

  @NonNull
  public final View viewBottomLine;

  private SelfStockListTabHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SyncHScrollView hsTabHeader, @NonNull LinearLayout llTabHeaderContainer,
      @NonNull TextView tvEdit, @NonNull View viewGapLine, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.hsTabHeader = hsTabHeader;
    this.llTabHeaderContainer = llTabHeaderContainer;
    this.tvEdit = tvEdit;
    this.viewGapLine = viewGapLine;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfStockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfStockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what reaches bind; attaching afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.component_self_stock_list_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, so a layout missing both tv_bianji and view_bottom_line
   * fails naming tv_bianji. rootView must be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static SelfStockListTabHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hs_tab_header;
      SyncHScrollView hsTabHeader = rootView.findViewById(id);
      if (hsTabHeader == null) {
        break missingId;
      }

      id = R.id.ll_tab_header_container;
      LinearLayout llTabHeaderContainer = rootView.findViewById(id);
      if (llTabHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_bianji;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // Resolved from com.alrevel.share.R, the same way as the row binding's gap line.
      id = com.alrevel.share.R.id.view_gap_line;
      View viewGapLine = rootView.findViewById(id);
      if (viewGapLine == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // Two arguments are plain Views, so swapping viewGapLine and viewBottomLine would still
      // compile.
      return new SelfStockListTabHeaderBinding((ConstraintLayout) rootView, hsTabHeader,
          llTabHeaderContainer, tvEdit, viewGapLine, viewBottomLine);
    }
    // id holds the id of the first failed lookup, which this converts to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
