/*
 * Binds the item_rv_diagnose_ai_stock layout, a stock row with a name, price, title, change value
 * and two divider lines, to typed fields. inflate creates the tree and bind looks up each child in
 * order. Unlike the other ids, the title id comes from another module's resource class. bind
 * throws naming the first missing view, or returns an instance whose references never change.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("all")
public final class ItemDiagnoseAiStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZdf;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vBottomLine;

  /**
   * Takes tvName before rootLayout, unlike the field order, so any new call must follow this
   * parameter order.
   */
  private ItemDiagnoseAiStockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvStockPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvZdf, @NonNull View vLine,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.rootLayout = rootLayout;
    this.tvStockPrice = tvStockPrice;
    this.tvTitle = tvTitle;
    this.tvZdf = tvZdf;
    this.vLine = vLine;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnoseAiStockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no container layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnoseAiStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params. Attaching is manual below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_diagnose_ai_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnoseAiStockBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast comes after the tv_name lookup, so a missing tv_name is reported before a wrong
      // root type would throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_stock_price;
      TextView tvStockPrice = rootView.findViewById(id);
      if (tvStockPrice == null) {
        break missingId;
      }

      // tv_title comes from com.alrevel.share.R, not this app's R, so the layout must use that id.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zdf;
      TextView tvZdf = rootView.findViewById(id);
      if (tvZdf == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ItemDiagnoseAiStockBinding((ConstraintLayout) rootView, tvName, rootLayout,
          tvStockPrice, tvTitle, tvZdf, vLine, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The first absent view decides the message. For example, a layout lacking both v_line and
    // v_bottom_line reports only v_line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
