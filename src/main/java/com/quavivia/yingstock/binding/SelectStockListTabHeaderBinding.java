/*
 * Binds the component_select_stock_list_tab_header layout: a ConstraintLayout with a horizontal
 * scroll view, a LinearLayout header container, a text label and two gap lines. The static inflate
 * methods build the tree and call bind. bind resolves the five children in order and throws on the
 * first missing one, naming it. Like the list item binding, it draws the top gap line's id from
 * com.alrevel.share.R and the rest from the app's R.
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

/**
 * Read-only holder whose fields are assigned once in the private constructor.
 */
public final class SelectStockListTabHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SyncHScrollView tabHeaderScroll;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Filled from R.id.tv_bianji; the field name and the id differ, so a search for either one
   * misses the other.
   */
  @NonNull
  public final TextView editLabel;

  @NonNull
  public final View gapLineTop;

  @NonNull
  public final View gapLineBottom;

  private SelectStockListTabHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SyncHScrollView tabHeaderScroll, @NonNull LinearLayout headerContainer,
      @NonNull TextView editLabel, @NonNull View gapLineTop, @NonNull View gapLineBottom) {
    this.rootView = rootView;
    this.tabHeaderScroll = tabHeaderScroll;
    this.headerContainer = headerContainer;
    this.editLabel = editLabel;
    this.gapLineTop = gapLineTop;
    this.gapLineBottom = gapLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the root is attached solely through the
    // addView below.
    View root = inflater.inflate(R.layout.component_select_stock_list_tab_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStockListTabHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // tabHeaderScroll is found under R.id.hs_tab_header, and headerContainer under
      // R.id.ll_tab_header_container.
      id = R.id.hs_tab_header;
      SyncHScrollView tabHeaderScroll = rootView.findViewById(id);
      if (tabHeaderScroll == null) {
        break missingId;
      }

      id = R.id.ll_tab_header_container;
      LinearLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tv_bianji;
      TextView editLabel = rootView.findViewById(id);
      if (editLabel == null) {
        break missingId;
      }

      // The top gap line is resolved from com.alrevel.share.R, while the bottom one below uses the
      // app's R.
      id = com.alrevel.share.R.id.view_gap_line;
      View gapLineTop = rootView.findViewById(id);
      if (gapLineTop == null) {
        break missingId;
      }

      // A bottom line missing from the layout leaves id at R.id.view_gap_line2, so the exception
      // reports it by name.
      id = R.id.view_gap_line2;
      View gapLineBottom = rootView.findViewById(id);
      if (gapLineBottom == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new SelectStockListTabHeaderBinding((ConstraintLayout) rootView, tabHeaderScroll,
          headerContainer, editLabel, gapLineTop, gapLineBottom);
    }
    // Turns the saved id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
