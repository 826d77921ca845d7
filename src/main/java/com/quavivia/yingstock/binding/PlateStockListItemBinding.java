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
 * Provides binding of the component_plate_stock_list_item.xml layout to a ViewBinding object
 */
public final class PlateStockListItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  // The fields that hold views in the layout
  @NonNull
  public final SyncHScrollView hScrollView;
  @NonNull
  public final LinearLayout leftLayout;
  @NonNull
  public final LinearLayout rightLayout;
  @NonNull
  public final AppCompatTextView primaryText;
  @NonNull
  public final AppCompatTextView secondaryText;
  @NonNull
  public final View gapLine;
  @NonNull
  public final View bottomGapLine;

  @Override
  @NonNull
  public View getRoot() {
    // getRoot and getRootView return the same LinearLayout.
    return getRootView();
  }

  private PlateStockListItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull SyncHScrollView hScrollView, @NonNull LinearLayout leftLayout,
      @NonNull LinearLayout rightLayout, @NonNull AppCompatTextView primaryText,
      @NonNull AppCompatTextView secondaryText, @NonNull View gapLine,
      @NonNull View bottomGapLine) {
    this.rootLayout = rootLayout;
    this.hScrollView = hScrollView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.gapLine = gapLine;
    this.bottomGapLine = bottomGapLine;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootLayout;
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   */
  @NonNull
  public static PlateStockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   * @param parent the View group into which the new View will be added
   * @param attachToParent whether the new View shall be attached immediately to the parent View. If
   *     false, the returned View is not attached, but will be given the correct LayoutParams for
   *     the parent.
   */
  @NonNull
  public static PlateStockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies LayoutParams.
    // Attaching below keeps the returned root equal to the inflated layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.component_plate_stock_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new instance of this layout to an existing root.
   *
   * @param root the root View of this layout - all View references within it will be bound to
   *     {@code @NonNull} fields in this object
   */
  @NonNull
  public static PlateStockListItemBinding bind(@NonNull View root) {
    // id tracks the last lookup, so the exception names the first missing view in this order.
    // Reordering the lookups changes which id is reported when several are missing.
    int id;
    missingId: {
      id = R.id.hs_stock_data;
      SyncHScrollView hScrollView = root.findViewById(id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.ll_stock_data_left;
      LinearLayout leftLayout = root.findViewById(id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_stock_data_right;
      LinearLayout rightLayout = root.findViewById(id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.tv_second_text;
      AppCompatTextView primaryText = root.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.sec_text;
      AppCompatTextView secondaryText = root.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R, not this app's R. The layout must carry that id for
      // the lookup to succeed.
      id = com.alrevel.share.R.id.view_gap_line;
      View gapLine = root.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      // This is a literal id, not an R field. PlateStockListTabHeaderBinding looks up the same
      // literal for its bottomGapLine.
      id = 2131299650;
      View bottomGapLine = root.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found. A non-LinearLayout root throws
      // ClassCastException here.
      return new PlateStockListItemBinding((LinearLayout) root, hScrollView, leftLayout,
          rightLayout, primaryText, secondaryText, gapLine, bottomGapLine);
    }
    // If id has no resource name, getResourceName throws Resources.NotFoundException before the
    // message is built.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
