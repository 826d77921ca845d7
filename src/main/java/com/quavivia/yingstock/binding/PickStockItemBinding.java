/*
 * Binds the f_item_pick_stock card, whose CardView root holds four ConstraintLayout sections, one
 * ImageView and fifteen TextViews. Both inflate overloads end in bind. bind resolves twenty
 * required child views by id in a fixed order. It then builds a holder of final fields, or throws
 * with the resource name of the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PickStockItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Found under the layout_add id, the same id PickStockAddItemBinding uses for its add container;
   * each lookup stays within its own root.
   */
  @NonNull
  public final ConstraintLayout layoutAdd;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutTopIndex;

  @NonNull
  public final TextView tvBreed;

  @NonNull
  public final TextView tvBreedIndex;

  @NonNull
  public final TextView tvBreedName;

  @NonNull
  public final TextView tvBreedNameIndex;

  /**
   * Despite the tv prefix this field is an ImageView, so text setters are not available on it. The
   * layout must declare an ImageView or a subclass under tv_next.
   */
  @NonNull
  public final ImageView tvNext;

  @NonNull
  public final TextView tvPickStock;

  @NonNull
  public final TextView tvStockFinanceIndex;

  @NonNull
  public final TextView tvStockFinance;

  @NonNull
  public final TextView tvStockIndex;

  @NonNull
  public final TextView tvStockIndexIndex;

  @NonNull
  public final TextView tvStockValue;

  @NonNull
  public final TextView tvStockKIndex;

  @NonNull
  public final TextView tvStockK;

  @NonNull
  public final TextView tvStockTechniqueValue;

  @NonNull
  public final TextView tvStockTechniqueIndex;

  @NonNull
  public final TextView tvStockTechnique;

  /**
   * The parameters are positional and mostly TextView, so their order must match the argument
   * order in bind's return. The compiler catches a swap only when the two types differ.
   */
  private PickStockItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout layoutMain,
      @NonNull ConstraintLayout layoutAdd, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout layoutTopIndex, @NonNull TextView tvBreed,
      @NonNull TextView tvBreedIndex, @NonNull TextView tvBreedName,
      @NonNull TextView tvBreedNameIndex, @NonNull ImageView tvNext,
      @NonNull TextView tvPickStock, @NonNull TextView tvStockFinanceIndex,
      @NonNull TextView tvStockFinance, @NonNull TextView tvStockIndex,
      @NonNull TextView tvStockIndexIndex, @NonNull TextView tvStockValue,
      @NonNull TextView tvStockKIndex, @NonNull TextView tvStockK,
      @NonNull TextView tvStockTechniqueValue, @NonNull TextView tvStockTechniqueIndex,
      @NonNull TextView tvStockTechnique) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.layoutAdd = layoutAdd;
    this.layoutTop = layoutTop;
    this.layoutTopIndex = layoutTopIndex;
    this.tvBreed = tvBreed;
    this.tvBreedIndex = tvBreedIndex;
    this.tvBreedName = tvBreedName;
    this.tvBreedNameIndex = tvBreedNameIndex;
    this.tvNext = tvNext;
    this.tvPickStock = tvPickStock;
    this.tvStockFinanceIndex = tvStockFinanceIndex;
    this.tvStockFinance = tvStockFinance;
    this.tvStockIndex = tvStockIndex;
    this.tvStockIndexIndex = tvStockIndexIndex;
    this.tvStockValue = tvStockValue;
    this.tvStockKIndex = tvStockKIndex;
    this.tvStockK = tvStockK;
    this.tvStockTechniqueValue = tvStockTechniqueValue;
    this.tvStockTechniqueIndex = tvStockTechniqueIndex;
    this.tvStockTechnique = tvStockTechnique;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickStockItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickStockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than parent; bind then casts
    // that root to CardView.
    View root = inflater.inflate(R.layout.f_item_pick_stock, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickStockItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // These lookups are typed. A view found under an id but of a different class throws
      // ClassCastException here rather than taking the missing-view path.
      ConstraintLayout layoutMain = rootView.findViewById(R.id.layout_main);
      if (layoutMain == null) {
        id = R.id.layout_main;
        break missingId;
      }

      ConstraintLayout layoutAdd = rootView.findViewById(R.id.layout_add);
      if (layoutAdd == null) {
        id = R.id.layout_add;
        break missingId;
      }

      ConstraintLayout layoutTop = rootView.findViewById(R.id.layout_top);
      if (layoutTop == null) {
        id = R.id.layout_top;
        break missingId;
      }

      ConstraintLayout layoutTopIndex = rootView.findViewById(R.id.layout_top_index);
      if (layoutTopIndex == null) {
        id = R.id.layout_top_index;
        break missingId;
      }

      // The order of these checks decides which id is reported when several are missing. For
      // example, with both tv_breed and tv_stock_k absent, the message names only tv_breed.
      TextView tvBreed = rootView.findViewById(R.id.tv_breed);
      if (tvBreed == null) {
        id = R.id.tv_breed;
        break missingId;
      }

      TextView tvBreedIndex = rootView.findViewById(R.id.tv_breed_index);
      if (tvBreedIndex == null) {
        id = R.id.tv_breed_index;
        break missingId;
      }

      TextView tvBreedName = rootView.findViewById(R.id.tv_breed_name);
      if (tvBreedName == null) {
        id = R.id.tv_breed_name;
        break missingId;
      }

      TextView tvBreedNameIndex = rootView.findViewById(R.id.tv_breed_name_index);
      if (tvBreedNameIndex == null) {
        id = R.id.tv_breed_name_index;
        break missingId;
      }

      ImageView tvNext = rootView.findViewById(R.id.tv_next);
      if (tvNext == null) {
        id = R.id.tv_next;
        break missingId;
      }

      TextView tvPickStock = rootView.findViewById(R.id.tv_pick_stock);
      if (tvPickStock == null) {
        id = R.id.tv_pick_stock;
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

      TextView tvStockIndex = rootView.findViewById(R.id.tv_stock_index);
      if (tvStockIndex == null) {
        id = R.id.tv_stock_index;
        break missingId;
      }

      TextView tvStockIndexIndex = rootView.findViewById(R.id.tv_stock_index_index);
      if (tvStockIndexIndex == null) {
        id = R.id.tv_stock_index_index;
        break missingId;
      }

      TextView tvStockValue = rootView.findViewById(R.id.tv_stock_value);
      if (tvStockValue == null) {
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

      TextView tvStockTechniqueValue = rootView.findViewById(R.id.tv_stock_technique_value);
      if (tvStockTechniqueValue == null) {
        id = R.id.tv_stock_technique_value;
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

      // Reached only when all twenty lookups returned non-null, so every constructor argument
      // meets its @NonNull.
      return new PickStockItemBinding((CardView) rootView, layoutMain, layoutAdd, layoutTop,
          layoutTopIndex, tvBreed, tvBreedIndex, tvBreedName, tvBreedNameIndex, tvNext, tvPickStock,
          tvStockFinanceIndex, tvStockFinance, tvStockIndex, tvStockIndexIndex, tvStockValue,
          tvStockKIndex, tvStockK, tvStockTechniqueValue, tvStockTechniqueIndex, tvStockTechnique);
    }
    // Reached only through a break, which always sets id first. getResourceName turns it into a
    // readable name; for example, a missing tv_stock_k yields a message ending in its
    // id/tv_stock_k entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
