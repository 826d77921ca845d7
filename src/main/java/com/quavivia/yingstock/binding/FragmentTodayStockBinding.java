/*
 * Holds typed references into fragment_today_stock, a FrameLayout root with a Button, three
 * LinearLayout containers and a FillListView. inflate creates the tree and defers to bind, which
 * finds each child by id in a set order and throws a NullPointerException naming the first missing
 * one. todaySelectStockLv is typed FillListView, so the layout must declare that class under
 * today_select_stock_lv or the typed lookup throws ClassCastException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.FillListView;

/**
 * A view binding for layout file {@code R.layout.fragment_today_stock}.
 */
public final class FragmentTodayStockBinding implements ViewBinding {
  private final FrameLayout root;

  public final Button queryTotalStockBtn;

  public final LinearLayout selectStockEmptyView;

  public final LinearLayout todayFindMoreView;

  public final FillListView todaySelectStockLv;

  public final LinearLayout todaySelectStockView;

  private FragmentTodayStockBinding(FrameLayout root, Button queryTotalStockBtn,
      LinearLayout selectStockEmptyView, LinearLayout todayFindMoreView,
      FillListView todaySelectStockLv, LinearLayout todaySelectStockView) {
    this.root = root;
    this.queryTotalStockBtn = queryTotalStockBtn;
    this.selectStockEmptyView = selectStockEmptyView;
    this.todayFindMoreView = todayFindMoreView;
    this.todaySelectStockLv = todaySelectStockLv;
    this.todaySelectStockView = todaySelectStockView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTodayStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view detached: parent, when given, only sets layout params. Attachment
    // happens below only if requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_today_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayStockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id. For example, if
    // today_find_more_view is the only absent view, the lookups for the list and its container
    // never run and the message names today_find_more_view.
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

      id = R.id.today_find_more_view;
      LinearLayout todayFindMoreView = rootView.findViewById(id);
      if (todayFindMoreView == null) {
        break missingId;
      }

      id = R.id.today_select_stock_lv;
      FillListView todaySelectStockLv = rootView.findViewById(id);
      if (todaySelectStockLv == null) {
        break missingId;
      }

      id = R.id.today_select_stock_view;
      LinearLayout todaySelectStockView = rootView.findViewById(id);
      if (todaySelectStockView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is another type, but only after
      // all five lookups pass.
      return new FragmentTodayStockBinding((FrameLayout) rootView, queryTotalStockBtn,
          selectStockEmptyView, todayFindMoreView, todaySelectStockLv, todaySelectStockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
