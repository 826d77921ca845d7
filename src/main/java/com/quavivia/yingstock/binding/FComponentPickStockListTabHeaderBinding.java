/*
 * Binds the f_component_pick_stock_list_tab_header layout, a ConstraintLayout root with a
 * horizontal scroll view, a container, an edit text view and two line views. inflate builds the
 * tree and hands the root to bind. bind resolves five ids in a fixed order and builds the binding
 * only when every lookup succeeds, so all five fields are non-null.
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

public final class FComponentPickStockListTabHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SyncHScrollView, the same widget type used for the scrolling data area in
   * FComponentSelfStockListItemBinding.
   */
  @NonNull
  public final SyncHScrollView tabHeaderScroll;

  /**
   * Found by the ll_tab_header_container id. findViewById searches the whole tree, so this view
   * need not be a direct child of the root.
   */
  @NonNull
  public final LinearLayout tabHeaderContainer;

  /**
   * Found under the tv_bianji id and typed as a plain TextView.
   */
  @NonNull
  public final TextView editButton;

  @NonNull
  public final View gapLine;

  @NonNull
  public final View dividerLine;

  private FComponentPickStockListTabHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SyncHScrollView tabHeaderScroll, @NonNull LinearLayout tabHeaderContainer,
      @NonNull TextView editButton, @NonNull View gapLine, @NonNull View dividerLine) {
    this.rootView = rootView;
    this.tabHeaderScroll = tabHeaderScroll;
    this.tabHeaderContainer = tabHeaderContainer;
    this.editButton = editButton;
    this.gapLine = gapLine;
    this.dividerLine = dividerLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FComponentPickStockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FComponentPickStockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.f_component_pick_stock_list_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FComponentPickStockListTabHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.hs_tab_header;
      SyncHScrollView tabHeaderScroll = rootView.findViewById(id);
      if (tabHeaderScroll == null) {
        break missingId;
      }

      id = R.id.ll_tab_header_container;
      LinearLayout tabHeaderContainer = rootView.findViewById(id);
      if (tabHeaderContainer == null) {
        break missingId;
      }

      id = R.id.tv_bianji;
      TextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R, while the neighbouring lookups use the app's R.
      id = com.alrevel.share.R.id.view_gap_line;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.view_line;
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      return new FComponentPickStockListTabHeaderBinding((ConstraintLayout) rootView,
          tabHeaderScroll, tabHeaderContainer, editButton, gapLine, dividerLine);
    }
    // id still holds the failing lookup; for example, it is view_line when only the divider is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
