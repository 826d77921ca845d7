/*
 * Binds the fragment_hot_stock_group layout: a FrameLayout root, nine typed child views and one
 * included sub-layout wrapped in its own StockListEmptyBinding. inflate builds the tree and calls
 * bind, which looks each child up by id in a fixed order and breaks out at the first one missing.
 * The included view is found first like any other child, then handed to
 * StockListEmptyBinding.bind, so its own checks run in the middle of this sequence. Only when
 * every lookup passes is the instance built; otherwise bind throws with the missing id's resource
 * name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("All")
public final class HotStockGroupBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAdvancedSelect;

  @NonNull
  public final LinearLayout layoutCpSelfStockList;

  /**
   * A nested binding rather than a view; the view it wraps was found under the id
   * layout_stock_empty_view.
   */
  @NonNull
  public final StockListEmptyBinding stockEmptyView;

  @NonNull
  public final ConstraintLayout layoutViewAdvanced;

  /**
   * Found under the id recyclerView, a child of the root rather than the root itself.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdvancedSelect;

  @NonNull
  public final TextView tvFundInto;

  @NonNull
  public final TextView tvMultipointTendency;

  @NonNull
  public final TextView tvWarmAmount;

  @NonNull
  public final View viewLine;

  /**
   * Private, so the only way in is bind, which supplies every argument only after finding it.
   */
  private HotStockGroupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAdvancedSelect,
                               @NonNull LinearLayout layoutCpSelfStockList, @NonNull StockListEmptyBinding stockEmptyView,
                               @NonNull ConstraintLayout layoutViewAdvanced, @NonNull RecyclerView recyclerView,
                               @NonNull TextView tvAdvancedSelect, @NonNull TextView tvFundInto,
                               @NonNull TextView tvMultipointTendency, @NonNull TextView tvWarmAmount,
                               @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAdvancedSelect = ivAdvancedSelect;
    this.layoutCpSelfStockList = layoutCpSelfStockList;
    this.stockEmptyView = stockEmptyView;
    this.layoutViewAdvanced = layoutViewAdvanced;
    this.recyclerView = recyclerView;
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
  public static HotStockGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotStockGroupBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container lets the inflater give the root matching layout params; attach is
    // false so bind gets the inflated FrameLayout, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_hot_stock_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search rootView and its descendants; if an id occurs twice, the first view found is
   * used.
   */
  @NonNull
  public static HotStockGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.iv_advanced_select;
      ImageView ivAdvancedSelect = rootView.findViewById(id);
      if (ivAdvancedSelect == null) {
        break missingId;
      }

      id = R.id.layout_cp_self_stock_list;
      LinearLayout layoutCpSelfStockList = rootView.findViewById(id);
      if (layoutCpSelfStockList == null) {
        break missingId;
      }

      // Only existence is checked here; the view's type is left to StockListEmptyBinding.bind.
      id = R.id.layout_stock_empty_view;
      View stockEmptyView = rootView.findViewById(id);
      if (stockEmptyView == null) {
        break missingId;
      }
      // Anything StockListEmptyBinding.bind throws propagates out of this method, so a missing
      // view inside the included layout ends the sequence before layout_view_advanced is tried.
      StockListEmptyBinding binding_stockEmptyView = StockListEmptyBinding.bind(stockEmptyView);

      id = R.id.layout_view_advanced;
      ConstraintLayout layoutViewAdvanced = rootView.findViewById(id);
      if (layoutViewAdvanced == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout, even
      // though all lookups passed.
      return new HotStockGroupBinding((FrameLayout) rootView, ivAdvancedSelect,
          layoutCpSelfStockList, binding_stockEmptyView, layoutViewAdvanced, recyclerView,
          tvAdvancedSelect, tvFundInto, tvMultipointTendency, tvWarmAmount, viewLine);
    }
    // id is the first id not found. For example, if tv_fund_into is missing, the six lookups
    // before it pass and the message names tv_fund_into.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
