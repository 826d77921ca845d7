/*
 * Gives typed access to fragment_stock_total, a SwipeRefreshLayout root with four TextViews and a
 * ListView. The inflate overloads create the tree and delegate to bind, which resolves each child
 * by id in order and throws a NullPointerException naming the first one not found. The root
 * doubles as the swipeRefreshLayout field, so both fields reference one object.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * A view binding for layout file {@code R.layout.fragment_stock_total}.
 */
public final class FragmentStockTotalBinding implements ViewBinding {
  private final SwipeRefreshLayout root;

  public final TextView dateTv;

  public final TextView dayProfitRateTv;

  public final TextView monthProfitRateTv;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView totalProfitRateTv;

  public final ListView totalSelectStockLv;

  private FragmentStockTotalBinding(SwipeRefreshLayout root, TextView dateTv,
      TextView dayProfitRateTv, TextView monthProfitRateTv, SwipeRefreshLayout swipeRefreshLayout,
      TextView totalProfitRateTv, ListView totalSelectStockLv) {
    this.root = root;
    this.dateTv = dateTv;
    this.dayProfitRateTv = dayProfitRateTv;
    this.monthProfitRateTv = monthProfitRateTv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalProfitRateTv = totalProfitRateTv;
    this.totalSelectStockLv = totalSelectStockLv;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentStockTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent, which only contributes layout params. The attach step
    // below runs only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stock_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockTotalBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Leaving this block early keeps id at the failing lookup, so getResourceName below turns the
    // integer into the resource name shown in the exception.
    missingId: {
      id = R.id.date_tv;
      // findViewById also matches the root itself and infers the TextView type from the
      // assignment, so a view with this id of another type throws ClassCastException here.
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day_profit_rate_tv;
      TextView dayProfitRateTv = rootView.findViewById(id);
      if (dayProfitRateTv == null) {
        break missingId;
      }

      id = R.id.month_profit_rate_tv;
      TextView monthProfitRateTv = rootView.findViewById(id);
      if (monthProfitRateTv == null) {
        break missingId;
      }

      // Casting the root mid-sequence means a non-SwipeRefreshLayout root fails before
      // total_profit_rate_tv and total_select_stock_lv are checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.total_profit_rate_tv;
      TextView totalProfitRateTv = rootView.findViewById(id);
      if (totalProfitRateTv == null) {
        break missingId;
      }

      id = R.id.total_select_stock_lv;
      ListView totalSelectStockLv = rootView.findViewById(id);
      if (totalSelectStockLv == null) {
        break missingId;
      }

      return new FragmentStockTotalBinding((SwipeRefreshLayout) rootView, dateTv, dayProfitRateTv,
          monthProfitRateTv, swipeRefreshLayout, totalProfitRateTv, totalSelectStockLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
