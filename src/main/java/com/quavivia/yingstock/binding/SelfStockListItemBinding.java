/*
 * References the views of component_self_stock_list_item under a LinearLayout root: two column
 * LinearLayouts, a SyncHScrollView, two AppCompatTextView titles and two line views. The inflate
 * overloads create the layout and pass its root to bind. bind looks up seven ids in a set order
 * and stops at the first missing one with a NullPointerException naming it.
 * SelfStockListTabHeaderBinding also uses SyncHScrollView and searches for the same two line ids,
 * each taken from the same R class as here.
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

public final class SelfStockListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts whatever view holds hs_stock_data to SyncHScrollView, so another view class at that
   * id throws ClassCastException.
   */
  @NonNull
  public final SyncHScrollView hsStockData;

  @NonNull
  public final LinearLayout llFixedColumn;

  @NonNull
  public final LinearLayout llScrollColumn;

  @NonNull
  public final AppCompatTextView tvLeftTitle;

  @NonNull
  public final AppCompatTextView tvRightTitle;

  @NonNull
  public final View viewGapLine;

  @NonNull
  public final View viewBottomLine;

  /**
   * Only bind calls this, once every lookup has returned a non-null view.
   */
  private SelfStockListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHScrollView hsStockData, @NonNull LinearLayout llFixedColumn,
      @NonNull LinearLayout llScrollColumn, @NonNull AppCompatTextView tvLeftTitle,
      @NonNull AppCompatTextView tvRightTitle, @NonNull View viewGapLine,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.hsStockData = hsStockData;
    this.llFixedColumn = llFixedColumn;
    this.llScrollColumn = llScrollColumn;
    this.tvLeftTitle = tvLeftTitle;
    this.tvRightTitle = tvRightTitle;
    this.viewGapLine = viewGapLine;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, reaches bind; the parent here
    // only supplies layout params.
    View root = inflater.inflate(R.layout.component_self_stock_list_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from hs_stock_data to view_bottom_line in the order written. A layout missing
   * tv_left_title and view_bottom_line fails naming tv_left_title. rootView must be a
   * LinearLayout.
   */
  @NonNull
  public static SelfStockListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hs_stock_data;
      SyncHScrollView hsStockData = rootView.findViewById(id);
      if (hsStockData == null) {
        break missingId;
      }

      id = R.id.ll_fixed_column;
      LinearLayout llFixedColumn = rootView.findViewById(id);
      if (llFixedColumn == null) {
        break missingId;
      }

      id = R.id.ll_scroll_column;
      LinearLayout llScrollColumn = rootView.findViewById(id);
      if (llScrollColumn == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      // Both title lookups are cast to AppCompatTextView, so a plain TextView at these ids throws
      // ClassCastException.
      AppCompatTextView tvLeftTitle = rootView.findViewById(id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      AppCompatTextView tvRightTitle = rootView.findViewById(id);
      if (tvRightTitle == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R, while view_bottom_line below comes from the app's R. A
      // layout change must keep each id in its own module.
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

      // Argument order must follow the constructor: the two AppCompatTextViews and the two Views
      // share types, so a swap would still compile.
      return new SelfStockListItemBinding((LinearLayout) rootView, hsStockData, llFixedColumn,
          llScrollColumn, tvLeftTitle, tvRightTitle, viewGapLine, viewBottomLine);
    }
    // id holds the first missing id, which this turns into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
