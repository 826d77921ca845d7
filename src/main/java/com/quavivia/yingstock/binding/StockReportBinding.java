/*
 * Binds the stock report layout, fragment_stock_report, which has a FrameLayout root around one
 * load-more recycler view. The inflate overloads inflate that layout and delegate to bind. bind
 * finds the list by rv_stock_report and throws a NullPointerException naming that id if it is
 * absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.LoadMoreRecyclerView;

public final class StockReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final LoadMoreRecyclerView rvStockReport;

  private StockReportBinding(@NonNull FrameLayout rootLayout,
      @NonNull LoadMoreRecyclerView rvStockReport) {
    this.rootLayout = rootLayout;
    this.rvStockReport = rvStockReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StockReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockReportBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_stock_report;
      LoadMoreRecyclerView rvStockReport = rootView.findViewById(id);
      if (rvStockReport == null) {
        break missingId;
      }

      // The root is cast, which throws ClassCastException if it is not a FrameLayout.
      return new StockReportBinding((FrameLayout) rootView, rvStockReport);
    }
    // Reached only through the break above, so id is rv_stock_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
