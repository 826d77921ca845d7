/*
 * Binds the fragment_self_index_bottom layout: a ConstraintLayout root with two custom components
 * and two plain child views, kept as final fields. An inflate overload builds the tree, optionally
 * adds it to a parent, and hands it to bind. bind looks up each required id in a fixed order and
 * constructs the binding only when all four are found. If any lookup returns null, it throws
 * naming the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.SelfIndexBottomComponent;
import com.quavivia.yingstock.business.quote.views.StockPortBottomComponent;

public final class FragmentSelfIndexBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StockPortBottomComponent cpLayoutSelfIndex;

  @NonNull
  public final SelfIndexBottomComponent cpLayoutSelfIndexTimeChart;

  @NonNull
  public final ConstraintLayout layoutC;

  @NonNull
  public final View layoutChartView;

  private FragmentSelfIndexBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull StockPortBottomComponent cpLayoutSelfIndex,
      @NonNull SelfIndexBottomComponent cpLayoutSelfIndexTimeChart,
      @NonNull ConstraintLayout layoutC, @NonNull View layoutChartView) {
    this.rootView = rootView;
    this.cpLayoutSelfIndex = cpLayoutSelfIndex;
    this.cpLayoutSelfIndexTimeChart = cpLayoutSelfIndexTimeChart;
    this.layoutC = layoutC;
    this.layoutChartView = layoutChartView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfIndexBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfIndexBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_index_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfIndexBottomBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so after any break the code below can report exactly
    // which view was absent.
    int id;
    missingId: {
      id = R.id.cp_layout_self_index;
      StockPortBottomComponent cpLayoutSelfIndex = rootView.findViewById(id);
      if (cpLayoutSelfIndex == null) {
        break missingId;
      }

      id = R.id.cp_layout_self_index_time_chart;
      SelfIndexBottomComponent cpLayoutSelfIndexTimeChart = rootView.findViewById(id);
      if (cpLayoutSelfIndexTimeChart == null) {
        break missingId;
      }

      id = R.id.layout_c;
      ConstraintLayout layoutC = rootView.findViewById(id);
      if (layoutC == null) {
        break missingId;
      }

      id = R.id.layout_chart_view;
      View layoutChartView = rootView.findViewById(id);
      if (layoutChartView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      return new FragmentSelfIndexBottomBinding((ConstraintLayout) rootView, cpLayoutSelfIndex,
          cpLayoutSelfIndexTimeChart, layoutC, layoutChartView);
    }
    // Example: if cp_layout_self_index_time_chart is absent, id equals that resource at the break,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
