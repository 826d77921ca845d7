/*
 * Binds the fragment_self_index_top layout, whose ConstraintLayout root holds a self-index
 * component, its time-chart component, a nested ConstraintLayout and a chart view. inflate creates
 * the tree, optionally attaches it to a parent, then calls bind. bind resolves the four ids in
 * sequence and returns a binding only if every view exists. Otherwise it throws with the resource
 * name of the first id it failed to find.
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
import com.quavivia.yingstock.xigua.component.SelfIndexComponent;
import com.quavivia.yingstock.xigua.component.SelfIndexTimeChartComponent;

public final class FragmentSelfIndexTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelfIndexComponent cpLayoutSelfIndex;

  @NonNull
  public final SelfIndexTimeChartComponent cpLayoutSelfIndexTimeChart;

  @NonNull
  public final ConstraintLayout layoutC;

  @NonNull
  public final View layoutChartView;

  private FragmentSelfIndexTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelfIndexComponent cpLayoutSelfIndex,
      @NonNull SelfIndexTimeChartComponent cpLayoutSelfIndexTimeChart,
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
  public static FragmentSelfIndexTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfIndexTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied manually after inflation, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_self_index_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfIndexTopBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the exception path after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.cp_layout_self_index;
      SelfIndexComponent cpLayoutSelfIndex = rootView.findViewById(id);
      if (cpLayoutSelfIndex == null) {
        break missingId;
      }

      id = R.id.cp_layout_self_index_time_chart;
      SelfIndexTimeChartComponent cpLayoutSelfIndexTimeChart = rootView.findViewById(id);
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

      // All four views were found at this point; the root is cast to ConstraintLayout, which the
      // layout's root tag must match.
      return new FragmentSelfIndexTopBinding((ConstraintLayout) rootView, cpLayoutSelfIndex,
          cpLayoutSelfIndexTimeChart, layoutC, layoutChartView);
    }
    // For example, if layout_chart_view is the only absent view, the message reports that name,
    // because the earlier lookups already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
