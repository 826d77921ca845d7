/*
 * Binds the fragment_select_stock_group layout, rooted at a FrameLayout, which holds a
 * SelectStockListComponent, an advanced-select area with an icon and texts, and an empty-state
 * sub-layout. inflate builds the tree, and bind looks up ten ids in order, stopping at the first
 * missing one and throwing with its resource name. The view found at layout_stock_empty_view is
 * not stored directly; it is wrapped by StockListEmptyBinding.bind, so emptyView is itself a
 * binding. An instance exists only after every lookup has succeeded.
 */
package com.quavivia.yingstock.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.diagnose.SelectStockListComponent;

@SuppressLint("NonConstantResourceId")
public final class SelectStockGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to R.id.cp_self_stock_list; the field name drops the cp prefix.
   */
  @NonNull
  public final SelectStockListComponent selfStockList;

  @NonNull
  public final ImageView advancedSelectIcon;

  @NonNull
  public final ConstraintLayout layoutSelfStockList;

  /**
   * A nested binding rather than a view, built from the view found at
   * R.id.layout_stock_empty_view.
   */
  @NonNull
  public final StockListEmptyBinding emptyView;

  @NonNull
  public final ConstraintLayout layoutViewAdvanced;

  @NonNull
  public final TextView tvAdvancedSelect;

  @NonNull
  public final TextView tvFundInto;

  @NonNull
  public final TextView tvMultipointTendency;

  @NonNull
  public final TextView tvWarmAmount;

  /**
   * Typed as plain View, so any widget type can sit under view_line in the layout without breaking
   * the lookup.
   */
  @NonNull
  public final View viewLine;

  private SelectStockGroupBinding(@NonNull FrameLayout rootView,
      @NonNull SelectStockListComponent selfStockList, @NonNull ImageView advancedSelectIcon,
      @NonNull ConstraintLayout layoutSelfStockList, @NonNull StockListEmptyBinding emptyView,
      @NonNull ConstraintLayout layoutViewAdvanced, @NonNull TextView tvAdvancedSelect,
      @NonNull TextView tvFundInto, @NonNull TextView tvMultipointTendency,
      @NonNull TextView tvWarmAmount, @NonNull View viewLine) {
    this.rootView = rootView;
    this.selfStockList = selfStockList;
    this.advancedSelectIcon = advancedSelectIcon;
    this.layoutSelfStockList = layoutSelfStockList;
    this.emptyView = emptyView;
    this.layoutViewAdvanced = layoutViewAdvanced;
    this.tvAdvancedSelect = tvAdvancedSelect;
    this.tvFundInto = tvFundInto;
    this.tvMultipointTendency = tvMultipointTendency;
    this.tvWarmAmount = tvWarmAmount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectStockGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectStockGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes bind receive the inflated FrameLayout rather than the parent. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_select_stock_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectStockGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Ids are checked in this order, and the first one missing is the one named in the
      // exception.
      id = R.id.cp_self_stock_list;
      SelectStockListComponent selfStockList = rootView.findViewById(id);
      if (selfStockList == null) {
        break missingId;
      }

      id = R.id.iv_advanced_select;
      ImageView advancedSelectIcon = rootView.findViewById(id);
      if (advancedSelectIcon == null) {
        break missingId;
      }

      id = R.id.layout_cp_self_stock_list;
      ConstraintLayout layoutSelfStockList = rootView.findViewById(id);
      if (layoutSelfStockList == null) {
        break missingId;
      }

      id = R.id.layout_stock_empty_view;
      // Only its presence is checked here; its contents are handed to StockListEmptyBinding.bind
      // below.
      View emptyViewRoot = rootView.findViewById(id);
      if (emptyViewRoot == null) {
        break missingId;
      }
      // The nested bind runs before the remaining six lookups, so whatever it does with
      // emptyViewRoot happens even if a later id turns out to be missing.
      StockListEmptyBinding emptyView = StockListEmptyBinding.bind(emptyViewRoot);

      id = R.id.layout_view_advanced;
      ConstraintLayout layoutViewAdvanced = rootView.findViewById(id);
      if (layoutViewAdvanced == null) {
        break missingId;
      }

      id = R.id.tv_advanced_select;
      TextView tvAdvancedSelect = rootView.findViewById(id);
      if (tvAdvancedSelect == null) {
        break missingId;
      }

      id = R.id.tv_fund_into;
      TextView tvFundInto = rootView.findViewById(id);
      if (tvFundInto == null) {
        break missingId;
      }

      id = R.id.tv_multipoint_tendency;
      TextView tvMultipointTendency = rootView.findViewById(id);
      if (tvMultipointTendency == null) {
        break missingId;
      }

      id = R.id.tv_warm_amount;
      TextView tvWarmAmount = rootView.findViewById(id);
      if (tvWarmAmount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all ten lookups pass; a root of another type
      // fails with ClassCastException.
      return new SelectStockGroupBinding((FrameLayout) rootView, selfStockList, advancedSelectIcon,
          layoutSelfStockList, emptyView, layoutViewAdvanced, tvAdvancedSelect, tvFundInto,
          tvMultipointTendency, tvWarmAmount, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
