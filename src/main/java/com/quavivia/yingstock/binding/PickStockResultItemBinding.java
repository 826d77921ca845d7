/*
 * Binds the f_item_pick_stock_result row: a ConstraintLayout root with a top view, a top index
 * container and eleven text views. inflate inflates the layout and delegates to bind. bind
 * resolves thirteen children by id in a fixed order, then builds the holder or throws with the
 * resource name of the first missing id. Two fields read ids other than their own names, so the
 * lookups in bind, not the field names, tell which layout views they hold.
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

public final class PickStockResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view class under the view_top id binds here without a cast
   * failure.
   */
  @NonNull
  public final View viewTop;

  @NonNull
  public final ConstraintLayout layoutTopIndex;

  @NonNull
  public final TextView tvBreedIndex;

  @NonNull
  public final TextView tvBreedNameIndex;

  @NonNull
  public final TextView tvStockFinanceIndex;

  @NonNull
  public final TextView tvStockFinance;

  @NonNull
  public final TextView tvStockIndexIndex;

  /**
   * Bound to the tv_stock_value id, not tv_stock_index.
   */
  @NonNull
  public final TextView tvStockIndex;

  @NonNull
  public final TextView tvStockKIndex;

  @NonNull
  public final TextView tvStockK;

  /**
   * Bound to the tv_stock_technique_value_index id.
   */
  @NonNull
  public final TextView tvStockTechniqueValue;

  @NonNull
  public final TextView tvStockTechniqueIndex;

  @NonNull
  public final TextView tvStockTechnique;

  /**
   * The parameters are positional and mostly TextView, so their order must match the argument list
   * in bind. A swap between two TextViews would compile and bind the wrong views.
   */
  private PickStockResultItemBinding(@NonNull ConstraintLayout rootView, @NonNull View viewTop,
      @NonNull ConstraintLayout layoutTopIndex, @NonNull TextView tvBreedIndex,
      @NonNull TextView tvBreedNameIndex, @NonNull TextView tvStockFinanceIndex,
      @NonNull TextView tvStockFinance, @NonNull TextView tvStockIndexIndex,
      @NonNull TextView tvStockIndex, @NonNull TextView tvStockKIndex,
      @NonNull TextView tvStockK, @NonNull TextView tvStockTechniqueValue,
      @NonNull TextView tvStockTechniqueIndex, @NonNull TextView tvStockTechnique) {
    this.rootView = rootView;
    this.viewTop = viewTop;
    this.layoutTopIndex = layoutTopIndex;
    this.tvBreedIndex = tvBreedIndex;
    this.tvBreedNameIndex = tvBreedNameIndex;
    this.tvStockFinanceIndex = tvStockFinanceIndex;
    this.tvStockFinance = tvStockFinance;
    this.tvStockIndexIndex = tvStockIndexIndex;
    this.tvStockIndex = tvStockIndex;
    this.tvStockKIndex = tvStockKIndex;
    this.tvStockK = tvStockK;
    this.tvStockTechniqueValue = tvStockTechniqueValue;
    this.tvStockTechniqueIndex = tvStockTechniqueIndex;
    this.tvStockTechnique = tvStockTechnique;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickStockResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickStockResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, which bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.f_item_pick_stock_result, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickStockResultItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run top to bottom. For example, with view_top and tv_stock_k both missing, only
      // view_top is reported.
      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        id = R.id.view_top;
        break missingId;
      }

      ConstraintLayout layoutTopIndex = rootView.findViewById(R.id.layout_top_index);
      if (layoutTopIndex == null) {
        id = R.id.layout_top_index;
        break missingId;
      }

      TextView tvBreedIndex = rootView.findViewById(R.id.tv_breed_index);
      if (tvBreedIndex == null) {
        id = R.id.tv_breed_index;
        break missingId;
      }

      TextView tvBreedNameIndex = rootView.findViewById(R.id.tv_breed_name_index);
      if (tvBreedNameIndex == null) {
        id = R.id.tv_breed_name_index;
        break missingId;
      }

      TextView tvStockFinanceIndex = rootView.findViewById(R.id.tv_stock_finance_index);
      if (tvStockFinanceIndex == null) {
        id = R.id.tv_stock_finance_index;
        break missingId;
      }

      TextView tvStockFinance = rootView.findViewById(R.id.tv_stock_finance);
      if (tvStockFinance == null) {
        id = R.id.tv_stock_finance;
        break missingId;
      }

      TextView tvStockIndexIndex = rootView.findViewById(R.id.tv_stock_index_index);
      if (tvStockIndexIndex == null) {
        id = R.id.tv_stock_index_index;
        break missingId;
      }

      // The local is named tvStockIndex but reads tv_stock_value, and that id is the one reported
      // if the view is missing.
      TextView tvStockIndex = rootView.findViewById(R.id.tv_stock_value);
      if (tvStockIndex == null) {
        id = R.id.tv_stock_value;
        break missingId;
      }

      TextView tvStockKIndex = rootView.findViewById(R.id.tv_stock_k_index);
      if (tvStockKIndex == null) {
        id = R.id.tv_stock_k_index;
        break missingId;
      }

      TextView tvStockK = rootView.findViewById(R.id.tv_stock_k);
      if (tvStockK == null) {
        id = R.id.tv_stock_k;
        break missingId;
      }

      // Reads tv_stock_technique_value_index into tvStockTechniqueValue; a missing view is
      // reported under that longer id.
      TextView tvStockTechniqueValue = rootView.findViewById(R.id.tv_stock_technique_value_index);
      if (tvStockTechniqueValue == null) {
        id = R.id.tv_stock_technique_value_index;
        break missingId;
      }

      TextView tvStockTechniqueIndex = rootView.findViewById(R.id.tv_stock_technique_index);
      if (tvStockTechniqueIndex == null) {
        id = R.id.tv_stock_technique_index;
        break missingId;
      }

      TextView tvStockTechnique = rootView.findViewById(R.id.tv_stock_technique);
      if (tvStockTechnique == null) {
        id = R.id.tv_stock_technique;
        break missingId;
      }

      // The cast runs only after all thirteen lookups succeed. A wrong root type therefore shows
      // up as ClassCastException only when every child is present; otherwise the missing-view
      // error comes first.
      return new PickStockResultItemBinding((ConstraintLayout) rootView, viewTop, layoutTopIndex,
          tvBreedIndex, tvBreedNameIndex, tvStockFinanceIndex, tvStockFinance, tvStockIndexIndex,
          tvStockIndex, tvStockKIndex, tvStockK, tvStockTechniqueValue, tvStockTechniqueIndex,
          tvStockTechnique);
    }
    // Reached only through a break, so id always holds the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
