/*
 * Holds typed references to every view in the component_stock_port_bottom layout under a
 * LinearLayout root. These are one fraction progress view, five icon-font text views, five
 * ConstraintLayouts and seven TextViews. Building the binding through either inflate overload or
 * bind performs all eighteen lookups up front, so callers can read the fields afterwards without
 * null checks. bind checks the views in a fixed order and throws a NullPointerException naming the
 * first ID it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.widget.StockFractionProgressView;

public final class StockPortBottomBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Bound through cp_fraction_progress, the first ID bind checks; a layout lacking it fails before
   * any other view is examined.
   */
  public final StockFractionProgressView fractionProgress;

  public final IconFontTextView iconFontExtra;

  public final IconFontTextView iconFontDiagnoseStock;

  public final IconFontTextView iconFontFuture;

  public final IconFontTextView iconFontMessageAlter;

  public final IconFontTextView iconFontUpDown;

  public final ConstraintLayout layoutExtra;

  public final ConstraintLayout layoutDiagnoseStock;

  public final ConstraintLayout layoutFuture;

  /**
   * Bound through its own ID, layout_extra_second, separate from layout_extra; both IDs must exist
   * for bind to succeed.
   */
  public final ConstraintLayout layoutExtraSecond;

  public final ConstraintLayout layoutMessageAlter;

  public final TextView tvAddStock;

  public final TextView tvDetailFraction;

  public final TextView tvDiagnoseStock;

  public final TextView tvFuture;

  public final TextView tvMessageAlter;

  public final TextView tvStockIndexName;

  public final TextView tvStockIndexNumber;

  /**
   * The constructor is private, so instances only come from bind, which guarantees every argument
   * is non-null. Many parameters share a type, so a swapped pair would still compile; the argument
   * order must match the call in bind exactly.
   */
  private StockPortBottomBinding(LinearLayout rootView, StockFractionProgressView fractionProgress,
      IconFontTextView iconFontExtra, IconFontTextView iconFontDiagnoseStock,
      IconFontTextView iconFontFuture, IconFontTextView iconFontMessageAlter,
      IconFontTextView iconFontUpDown, ConstraintLayout layoutExtra,
      ConstraintLayout layoutDiagnoseStock, ConstraintLayout layoutFuture,
      ConstraintLayout layoutExtraSecond, ConstraintLayout layoutMessageAlter, TextView tvAddStock,
      TextView tvDetailFraction, TextView tvDiagnoseStock, TextView tvFuture, TextView tvMessageAlter,
      TextView tvStockIndexName, TextView tvStockIndexNumber) {
    this.rootView = rootView;
    this.fractionProgress = fractionProgress;
    this.iconFontExtra = iconFontExtra;
    this.iconFontDiagnoseStock = iconFontDiagnoseStock;
    this.iconFontFuture = iconFontFuture;
    this.iconFontMessageAlter = iconFontMessageAlter;
    this.iconFontUpDown = iconFontUpDown;
    this.layoutExtra = layoutExtra;
    this.layoutDiagnoseStock = layoutDiagnoseStock;
    this.layoutFuture = layoutFuture;
    this.layoutExtraSecond = layoutExtraSecond;
    this.layoutMessageAlter = layoutMessageAlter;
    this.tvAddStock = tvAddStock;
    this.tvDetailFraction = tvDetailFraction;
    this.tvDiagnoseStock = tvDiagnoseStock;
    this.tvFuture = tvFuture;
    this.tvMessageAlter = tvMessageAlter;
    this.tvStockIndexName = tvStockIndexName;
    this.tvStockIndexNumber = tvStockIndexNumber;
  }

  /**
   * Returns the same object as getRoot but typed as LinearLayout, so callers need no cast.
   */
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static StockPortBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StockPortBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so parent only provides layout params. When attachToParent
    // is true the view is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.component_stock_port_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StockPortBottomBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      // Only the first missing view in this order is reported. For example, a layout lacking both
      // layout_future and tv_future fails naming layout_future, because icon_font_future and
      // layout_future are checked before tv_future.
      id = R.id.cp_fraction_progress;
      StockFractionProgressView fractionProgress = rootView.findViewById(id);
      if (fractionProgress == null) {
        break missingId;
      }

      id = R.id.icon_font_extra;
      IconFontTextView iconFontExtra = rootView.findViewById(id);
      if (iconFontExtra == null) {
        break missingId;
      }

      id = R.id.icon_font_diagnose_stock;
      IconFontTextView iconFontDiagnoseStock = rootView.findViewById(id);
      if (iconFontDiagnoseStock == null) {
        break missingId;
      }

      id = R.id.icon_font_future;
      IconFontTextView iconFontFuture = rootView.findViewById(id);
      if (iconFontFuture == null) {
        break missingId;
      }

      id = R.id.icon_font_message_alter;
      IconFontTextView iconFontMessageAlter = rootView.findViewById(id);
      if (iconFontMessageAlter == null) {
        break missingId;
      }

      // The target type is enforced only by the implicit cast on findViewById's generic result. A
      // view of another class under this ID throws ClassCastException, not the
      // NullPointerException below.
      id = R.id.icon_font_up_down;
      IconFontTextView iconFontUpDown = rootView.findViewById(id);
      if (iconFontUpDown == null) {
        break missingId;
      }

      id = R.id.layout_extra;
      ConstraintLayout layoutExtra = rootView.findViewById(id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.layout_diagnose_stock;
      ConstraintLayout layoutDiagnoseStock = rootView.findViewById(id);
      if (layoutDiagnoseStock == null) {
        break missingId;
      }

      id = R.id.layout_future;
      ConstraintLayout layoutFuture = rootView.findViewById(id);
      if (layoutFuture == null) {
        break missingId;
      }

      id = R.id.layout_extra_second;
      ConstraintLayout layoutExtraSecond = rootView.findViewById(id);
      if (layoutExtraSecond == null) {
        break missingId;
      }

      id = R.id.layout_message_alter;
      ConstraintLayout layoutMessageAlter = rootView.findViewById(id);
      if (layoutMessageAlter == null) {
        break missingId;
      }

      id = R.id.tv_add_stock;
      TextView tvAddStock = rootView.findViewById(id);
      if (tvAddStock == null) {
        break missingId;
      }

      id = R.id.tv_detail_fraction;
      TextView tvDetailFraction = rootView.findViewById(id);
      if (tvDetailFraction == null) {
        break missingId;
      }

      id = R.id.tv_diagnose_stock;
      TextView tvDiagnoseStock = rootView.findViewById(id);
      if (tvDiagnoseStock == null) {
        break missingId;
      }

      id = R.id.tv_future;
      TextView tvFuture = rootView.findViewById(id);
      if (tvFuture == null) {
        break missingId;
      }

      id = R.id.tv_message_alter;
      TextView tvMessageAlter = rootView.findViewById(id);
      if (tvMessageAlter == null) {
        break missingId;
      }

      id = R.id.tv_stock_index_name;
      TextView tvStockIndexName = rootView.findViewById(id);
      if (tvStockIndexName == null) {
        break missingId;
      }

      id = R.id.tv_stock_index_number;
      TextView tvStockIndexNumber = rootView.findViewById(id);
      if (tvStockIndexNumber == null) {
        break missingId;
      }

      // The argument order mirrors the constructor signature; when adding a view, change the
      // field, the parameter and this call together.
      return new StockPortBottomBinding((LinearLayout) rootView, fractionProgress, iconFontExtra,
          iconFontDiagnoseStock, iconFontFuture, iconFontMessageAlter, iconFontUpDown, layoutExtra,
          layoutDiagnoseStock, layoutFuture, layoutExtraSecond, layoutMessageAlter, tvAddStock,
          tvDetailFraction, tvDiagnoseStock, tvFuture, tvMessageAlter, tvStockIndexName,
          tvStockIndexNumber);
    }
    // This is reached only through break missingId. getResourceName turns the int ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
