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
 * Provides binding of the component_plate_stock_list_tab_header.xml layout to a ViewBinding object
 */
public final class PlateStockListTabHeaderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  // The fields that hold views in the layout
  @NonNull
  public final SyncHScrollView hScrollView;
  @NonNull
  public final LinearLayout containerLayout;
  @NonNull
  public final TextView editLabel;
  @NonNull
  public final View gapLine;
  @NonNull
  public final View bottomGapLine;

  @Override
  @NonNull
  public View getRoot() {
    // getRoot and getRootView return the same ConstraintLayout.
    return getRootView();
  }

  private PlateStockListTabHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SyncHScrollView hScrollView, @NonNull LinearLayout containerLayout,
      @NonNull TextView editLabel, @NonNull View gapLine, @NonNull View bottomGapLine) {
    this.rootLayout = rootLayout;
    this.hScrollView = hScrollView;
    this.containerLayout = containerLayout;
    this.editLabel = editLabel;
    this.gapLine = gapLine;
    this.bottomGapLine = bottomGapLine;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootLayout;
  }

  /**
   * Inflate a new instance of this layout from a LayoutInflater.
   *
   * @param inflater the LayoutInflater to use in order to inflate the View
   */
  @NonNull
  public static PlateStockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static PlateStockListTabHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when a parent is given, so the parent only supplies
    // LayoutParams. The returned root is the inflated layout, never the parent.
    View root = inflater.inflate(R.layout.component_plate_stock_list_tab_header, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise NullPointerException.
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
  public static PlateStockListTabHeaderBinding bind(@NonNull View root) {
    // After a break, id is the first id in this sequence that was not found. Only that one is
    // reported.
    int id;
    missingId: {
      id = R.id.hs_tab_header;
      SyncHScrollView hScrollView = root.findViewById(id);
      if (hScrollView == null) {
        break missingId;
      }

      id = R.id.ll_tab_header_container;
      LinearLayout containerLayout = root.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tv_bianji;
      TextView editLabel = root.findViewById(id);
      if (editLabel == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R, the same source PlateStockListItemBinding uses for its
      // gapLine.
      id = com.alrevel.share.R.id.view_gap_line;
      View gapLine = root.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      // This is a literal id, shared with PlateStockListItemBinding's bottomGapLine lookup.
      id = 2131299650;
      View bottomGapLine = root.findViewById(id);
      if (bottomGapLine == null) {
        break missingId;
      }

      // The cast happens only after all five children are found. A root of another type throws
      // ClassCastException.
      return new PlateStockListTabHeaderBinding((ConstraintLayout) root, hScrollView,
          containerLayout, editLabel, gapLine, bottomGapLine);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
