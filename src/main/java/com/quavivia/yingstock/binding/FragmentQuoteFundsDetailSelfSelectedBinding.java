/*
 * Binds the self-selected fund-flow detail layout: three FrameLayouts and three TextViews named
 * for float, funds and last price, a RecyclerView, a SmartRefreshLayout, a content LinearLayout
 * and an included empty-state section. bind walks ten ids in a fixed order. For the empty-state
 * id, it passes the found view to StockFundEmptyBinding.bind and stores that nested binding
 * instead of the raw view. Any missing id ends construction with a NullPointerException that names
 * it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 自选资金流向详情
 */
public final class FragmentQuoteFundsDetailSelfSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flFloat;

  @NonNull
  public final FrameLayout flFunds;

  @NonNull
  public final FrameLayout flLastPrice;

  /**
   * Holds a nested binding for the included empty-state layout, so its inner views are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final StockFundEmptyBinding layoutStockEmptyView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView rvFundsList;

  @NonNull
  public final SmartRefreshLayout refreshFunds;

  @NonNull
  public final TextView tvFloat;

  @NonNull
  public final TextView tvFunds;

  @NonNull
  public final TextView tvLastPrice;

  private FragmentQuoteFundsDetailSelfSelectedBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout flFloat, @NonNull FrameLayout flFunds, @NonNull FrameLayout flLastPrice,
      @NonNull StockFundEmptyBinding layoutStockEmptyView, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView rvFundsList, @NonNull SmartRefreshLayout refreshFunds,
      @NonNull TextView tvFloat, @NonNull TextView tvFunds, @NonNull TextView tvLastPrice) {
    this.rootLayout = rootLayout;
    this.flFloat = flFloat;
    this.flFunds = flFunds;
    this.flLastPrice = flLastPrice;
    this.layoutStockEmptyView = layoutStockEmptyView;
    this.contentLayout = contentLayout;
    this.rvFundsList = rvFundsList;
    this.refreshFunds = refreshFunds;
    this.tvFloat = tvFloat;
    this.tvFunds = tvFunds;
    this.tvLastPrice = tvLastPrice;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static FragmentQuoteFundsDetailSelfSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteFundsDetailSelfSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_quote_funds_detail_self_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteFundsDetailSelfSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_float;
      FrameLayout flFloat = rootView.findViewById(id);
      if (flFloat == null) {
        break missingId;
      }

      id = R.id.fl_funds;
      FrameLayout flFunds = rootView.findViewById(id);
      if (flFunds == null) {
        break missingId;
      }

      id = R.id.fl_last_price;
      FrameLayout flLastPrice = rootView.findViewById(id);
      if (flLastPrice == null) {
        break missingId;
      }

      id = R.id.layout_stock_empty_view;
      // Looked up as a plain View because only its presence is checked here; the nested binding
      // built from it comes next.
      View layoutStockEmptyView = rootView.findViewById(id);
      if (layoutStockEmptyView == null) {
        break missingId;
      }
      // This call comes after the null check, so it never receives null. Any exception it throws
      // propagates straight out of this method, bypassing the missing-id message at the end.
      StockFundEmptyBinding binding_layoutStockEmptyView = StockFundEmptyBinding.bind(layoutStockEmptyView);

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv_funds_list;
      RecyclerView rvFundsList = rootView.findViewById(id);
      if (rvFundsList == null) {
        break missingId;
      }

      // The refresh layout is found as a descendant rather than being the root. It must be the
      // com.scwang.smartrefresh.layout class imported here, or the assignment fails with
      // ClassCastException.
      id = R.id.refresh_funds;
      SmartRefreshLayout refreshFunds = rootView.findViewById(id);
      if (refreshFunds == null) {
        break missingId;
      }

      id = R.id.tv_float;
      TextView tvFloat = rootView.findViewById(id);
      if (tvFloat == null) {
        break missingId;
      }

      id = R.id.tv_funds;
      TextView tvFunds = rootView.findViewById(id);
      if (tvFunds == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = rootView.findViewById(id);
      if (tvLastPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentQuoteFundsDetailSelfSelectedBinding((LinearLayout) rootView, flFloat,
          flFunds, flLastPrice, binding_layoutStockEmptyView, contentLayout, rvFundsList,
          refreshFunds, tvFloat, tvFunds, tvLastPrice);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
