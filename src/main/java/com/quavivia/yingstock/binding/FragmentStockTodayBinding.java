/*
 * Holds typed references to the views of fragment_stock_today, whose root is a SwipeRefreshLayout
 * containing a button, a list and two LinearLayout containers. inflate builds the tree and passes
 * it to bind, which looks the children up one by one in a fixed order and stops at the first
 * absent id. The swipeRefreshLayout field and the root both point at the same root view, so either
 * can be used to control refreshing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * A view binding for layout file {@code R.layout.fragment_stock_today}.
 */
public final class FragmentStockTodayBinding implements ViewBinding {
  private final SwipeRefreshLayout root;

  public final Button queryTotalStockBtn;

  public final LinearLayout selectStockEmptyView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final ListView todaySelectStockLv;

  public final LinearLayout todaySelectStockView;

  private FragmentStockTodayBinding(SwipeRefreshLayout root, Button queryTotalStockBtn,
      LinearLayout selectStockEmptyView, SwipeRefreshLayout swipeRefreshLayout,
      ListView todaySelectStockLv, LinearLayout todaySelectStockView) {
    this.root = root;
    this.queryTotalStockBtn = queryTotalStockBtn;
    this.selectStockEmptyView = selectStockEmptyView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.todaySelectStockLv = todaySelectStockLv;
    this.todaySelectStockView = todaySelectStockView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStockTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because inflation never attaches. The optional
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_stock_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTodayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's id, so
    // the message below names the first missing view in lookup order. For example, with
    // query_total_stock_btn present but select_stock_empty_view and today_select_stock_lv both
    // absent, only select_stock_empty_view is reported.
    missingId: {
      id = R.id.query_total_stock_btn;
      Button queryTotalStockBtn = rootView.findViewById(id);
      if (queryTotalStockBtn == null) {
        break missingId;
      }

      id = R.id.select_stock_empty_view;
      LinearLayout selectStockEmptyView = rootView.findViewById(id);
      if (selectStockEmptyView == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root of another type throws
      // ClassCastException before the list and container lookups run.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.today_select_stock_lv;
      ListView todaySelectStockLv = rootView.findViewById(id);
      if (todaySelectStockLv == null) {
        break missingId;
      }

      id = R.id.today_select_stock_view;
      LinearLayout todaySelectStockView = rootView.findViewById(id);
      if (todaySelectStockView == null) {
        break missingId;
      }

      return new FragmentStockTodayBinding((SwipeRefreshLayout) rootView, queryTotalStockBtn,
          selectStockEmptyView, swipeRefreshLayout, todaySelectStockLv, todaySelectStockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
