/*
 * Binds the fragment_self_stock_hs layout: a LinearLayout root holding an empty-state component, a
 * filter component, a RecyclerView and a SmartRefreshLayout. inflate creates the tree, optionally
 * attaches it, and calls bind. bind looks up four ids in order, reuses the root itself for the
 * linearLayout field, and builds the binding only if every lookup succeeds. Otherwise it throws
 * naming the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent;
import com.quavivia.yingstock.xigua.module.stockchange.component.MStockChangeFilterComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSelfStockHsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyViewComponent cpEmptyView;

  @NonNull
  public final MStockChangeFilterComponent cpFilterContainer;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvRadioList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentSelfStockHsBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyViewComponent cpEmptyView,
      @NonNull MStockChangeFilterComponent cpFilterContainer,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvRadioList,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.cpEmptyView = cpEmptyView;
    this.cpFilterContainer = cpFilterContainer;
    this.linearLayout = linearLayout;
    this.rvRadioList = rvRadioList;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfStockHsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfStockHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a true attach flag requires a non-null
    // parent for addView below.
    View root = inflater.inflate(R.layout.fragment_self_stock_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfStockHsBinding bind(@NonNull View rootView) {
    // Stores the id under lookup so the exception after the labeled block can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.cp_empty_view;
      EmptyViewComponent cpEmptyView = rootView.findViewById(id);
      if (cpEmptyView == null) {
        break missingId;
      }

      id = R.id.cp_filter_container;
      MStockChangeFilterComponent cpFilterContainer = rootView.findViewById(id);
      if (cpFilterContainer == null) {
        break missingId;
      }

      // No lookup is done for this field: the root is cast and reused, so it can never trigger the
      // missing-id path.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rv_radio_list;
      RecyclerView rvRadioList = rootView.findViewById(id);
      if (rvRadioList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; rootView is passed twice, once as root and once as
      // linearLayout.
      return new FragmentSelfStockHsBinding((LinearLayout) rootView, cpEmptyView, cpFilterContainer,
          linearLayout, rvRadioList, smartRefreshLayout);
    }
    // Example: if smartRefreshLayout is absent, the earlier views and the root cast have already
    // passed, and the message names smartRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
