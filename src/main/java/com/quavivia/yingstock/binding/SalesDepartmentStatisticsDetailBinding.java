/*
 * Inflates activity_sales_department_statistics_detail and binds a statistics component, a top bar
 * and a text view under a LinearLayout root. Each inflate overload hands the root to bind. bind
 * looks the three children up in order and throws a NullPointerException carrying the resource
 * name of the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.longhubang.SalesDepartmentStatisticsComponent;

public final class SalesDepartmentStatisticsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SalesDepartmentStatisticsComponent statisticsComponent;

  @NonNull
  public final CommonTopBarComponent topBar;

  @NonNull
  public final TextView titleText;

  private SalesDepartmentStatisticsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SalesDepartmentStatisticsComponent statisticsComponent,
      @NonNull CommonTopBarComponent topBar, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.statisticsComponent = statisticsComponent;
    this.topBar = topBar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesDepartmentStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesDepartmentStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding keeps the return value the layout's root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_sales_department_statistics_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesDepartmentStatisticsDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.statistics_component;
      SalesDepartmentStatisticsComponent statisticsComponent = rootView.findViewById(id);
      if (statisticsComponent == null) {
        break missingId;
      }

      id = R.id.common_top_bar;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // titleText is bound to the view with the search_edit id. That view must be a TextView or a
      // subclass of one, or the assignment throws ClassCastException.
      id = R.id.search_edit;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new SalesDepartmentStatisticsDetailBinding((LinearLayout) rootView, statisticsComponent,
          topBar, titleText);
    }
    // Only reached through a break, so id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
