/*
 * Binds the item_rv_ai_diagnose_morning_and_evening_stock layout, a stock row with a type label, a
 * price, a score, a change value, an add-to-list icon and a type marker view, to typed fields.
 * inflate creates the tree and bind looks up nine children in a fixed order. It throws a
 * NullPointerException naming the first absent id, or returns an instance whose fields stay fixed.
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
import com.quavivia.yingstock.business.widget.IconFontTextView;

/**
 * <p> 个股
 */

@SuppressWarnings("all")
public final class ItemAiDiagnoseMorningAndEveningStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvInType;

  @NonNull
  public final TextView tvInTypeDesc;

  /**
   * Filled from id tv_stock_cb_price_value, and tvStockPrice from tv_stock_price, so those ids in
   * the layout, not the field names, decide which views these are.
   */
  @NonNull
  public final TextView tvInTypeValue;

  @NonNull
  public final TextView tvStockPrice;

  @NonNull
  public final TextView tvStockScore;

  @NonNull
  public final TextView tvStockScoreValue;

  @NonNull
  public final TextView tvStockZdf;

  /**
   * Looked up under v_add_to_self_list. The layout must declare it as an IconFontTextView, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView ivAddToSelfList;

  /**
   * Typed only as View, so the layout may use any view class for v_in_type.
   */
  @NonNull
  public final View vInType;

  private ItemAiDiagnoseMorningAndEveningStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvInType,
      @NonNull TextView tvInTypeDesc, @NonNull TextView tvInTypeValue, @NonNull TextView tvStockPrice,
      @NonNull TextView tvStockScore, @NonNull TextView tvStockScoreValue,
      @NonNull TextView tvStockZdf, @NonNull IconFontTextView ivAddToSelfList,
      @NonNull View vInType) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tvInType = tvInType;
    this.tvInTypeDesc = tvInTypeDesc;
    this.tvInTypeValue = tvInTypeValue;
    this.tvStockPrice = tvStockPrice;
    this.tvStockScore = tvStockScore;
    this.tvStockScoreValue = tvStockScoreValue;
    this.tvStockZdf = tvStockZdf;
    this.ivAddToSelfList = ivAddToSelfList;
    this.vInType = vInType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDiagnoseMorningAndEveningStockBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets layout params only when it is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDiagnoseMorningAndEveningStockBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build fitting layout params
    // while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.item_rv_ai_diagnose_morning_and_evening_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDiagnoseMorningAndEveningStockBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Runs before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // at once.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_in_type;
      TextView tvInType = rootView.findViewById(id);
      if (tvInType == null) {
        break missingId;
      }

      id = R.id.tv_in_type_desc;
      TextView tvInTypeDesc = rootView.findViewById(id);
      if (tvInTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_stock_cb_price_value;
      TextView tvInTypeValue = rootView.findViewById(id);
      if (tvInTypeValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_price;
      TextView tvStockPrice = rootView.findViewById(id);
      if (tvStockPrice == null) {
        break missingId;
      }

      id = R.id.tv_stock_score;
      TextView tvStockScore = rootView.findViewById(id);
      if (tvStockScore == null) {
        break missingId;
      }

      id = R.id.tv_stock_score_value;
      TextView tvStockScoreValue = rootView.findViewById(id);
      if (tvStockScoreValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_zdf;
      TextView tvStockZdf = rootView.findViewById(id);
      if (tvStockZdf == null) {
        break missingId;
      }

      id = R.id.v_add_to_self_list;
      // The generic findViewById casts to IconFontTextView here, so a wrong type throws instead of
      // returning null.
      IconFontTextView ivAddToSelfList = rootView.findViewById(id);
      if (ivAddToSelfList == null) {
        break missingId;
      }

      id = R.id.v_in_type;
      View vInType = rootView.findViewById(id);
      if (vInType == null) {
        break missingId;
      }

      return new ItemAiDiagnoseMorningAndEveningStockBinding((ConstraintLayout) rootView, rootLayout,
          tvInType, tvInTypeDesc, tvInTypeValue, tvStockPrice, tvStockScore, tvStockScoreValue,
          tvStockZdf, ivAddToSelfList, vInType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If both tv_stock_score and v_in_type are missing, only tv_stock_score is reported, because
    // the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
