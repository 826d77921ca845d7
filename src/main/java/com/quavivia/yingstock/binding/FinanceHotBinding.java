/*
 * Inflates the finance-hot layout, or wraps a root the caller already has, and exposes its bar
 * chart as a typed field so callers need no lookups of their own. Both inflate overloads end in
 * bind, which finds the chart under the root, checks it and builds the binding. A missing chart
 * fails at once with a NullPointerException naming its id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.BarChartView;

public final class FinanceHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChartView barchartFinance;

  private FinanceHotBinding(@NonNull LinearLayout rootView, @NonNull BarChartView barchartFinance) {
    this.rootView = rootView;
    this.barchartFinance = barchartFinance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinanceHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, because the inflater is told not
    // to attach. Attaching is done by addView below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_finance_hot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinanceHotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.barchart_finance;
      BarChartView barchartFinance = rootView.findViewById(id);
      if (barchartFinance == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FinanceHotBinding((LinearLayout) rootView, barchartFinance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
