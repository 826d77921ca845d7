/*
 * Binds one row of the component_select_stock_list_item layout: a horizontal scroll view with a
 * data container, two text views, and two gap-line views. inflate produces the row and passes its
 * root to bind. bind resolves the six children in a fixed order and throws on the first missing
 * one, naming it. Five of the ids come from the app's R and one comes from another module's R, so
 * the layout has to declare ids from both.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

/**
 * Immutable; all six child references and the root are final and set once from bind.
 */
public final class SelectStockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SyncHScrollView stockDataScroll;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final AppCompatTextView textSecond;

  /**
   * Filled from com.alrevel.share.R.id.view_gap_line, not from the app's R like the other fields.
   */
  @NonNull
  public final View gapLineTop;

  /**
   * Filled from the app's R.id.view_gap_line2.
   */
  @NonNull
  public final View gapLineBottom;

  private SelectStockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHScrollView stockDataScroll, @NonNull LinearLayout dataContainer,
      @NonNull AppCompatTextView textFirst, @NonNull AppCompatTextView textSecond,
      @NonNull View gapLineTop, @NonNull View gapLineBottom) {
    this.rootView = rootView;
    this.stockDataScroll = stockDataScroll;
    this.dataContainer = dataContainer;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.gapLineTop = gapLineTop;
    this.gapLineBottom = gapLineBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.component_select_stock_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStockListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The stockDataScroll field comes from R.id.hs_stock_data and dataContainer from
      // R.id.ll_stock_data_container_new, so the field names do not match the ids.
      id = R.id.hs_stock_data;
      SyncHScrollView stockDataScroll = rootView.findViewById(id);
      if (stockDataScroll == null) {
        break missingId;
      }

      id = R.id.ll_stock_data_container_new;
      LinearLayout dataContainer = rootView.findViewById(id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.text_first;
      AppCompatTextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.text_second;
      AppCompatTextView textSecond = rootView.findViewById(id);
      if (textSecond == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R, unlike the others. The layout must use that module's
      // view_gap_line, or this lookup fails.
      id = com.alrevel.share.R.id.view_gap_line;
      View gapLineTop = rootView.findViewById(id);
      if (gapLineTop == null) {
        break missingId;
      }

      // Back to the app's R for the bottom line, so the two gap lines come from two different
      // resource tables.
      id = R.id.view_gap_line2;
      View gapLineBottom = rootView.findViewById(id);
      if (gapLineBottom == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown even though
      // every child was found.
      return new SelectStockListItemBinding((LinearLayout) rootView, stockDataScroll,
          dataContainer, textFirst, textSecond, gapLineTop, gapLineBottom);
    }
    // If the break came from the gap-line lookup, the resolved name carries the shared module's
    // package prefix rather than the app's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
