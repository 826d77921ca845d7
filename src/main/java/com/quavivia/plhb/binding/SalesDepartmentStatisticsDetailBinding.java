/*
 * Binds the three views of the jpl_activity_sales_department_statistics_detail layout to public
 * final fields under a LinearLayout root. inflate inflates that layout and calls bind; bind can
 * also wrap a root inflated elsewhere. bind throws a NullPointerException naming the first id it
 * cannot find. Otherwise it casts the root and builds the instance through the private
 * constructor.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.component.JPBCommonTopBarComponent;
import com.quavivia.plhb.R;
import com.quavivia.plhb.component.JPLSalesDepartmentStatisticsComponent;

public final class SalesDepartmentStatisticsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JPLSalesDepartmentStatisticsComponent cpSalesDepartmentStatisticsContainer;

  @NonNull
  public final JPBCommonTopBarComponent cpTopBar;

  /**
   * Declared as TextView, so any TextView subclass at searchEditText binds, but callers reach only
   * the TextView API through this field.
   */
  @NonNull
  public final TextView searchEditText;

  private SalesDepartmentStatisticsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull JPLSalesDepartmentStatisticsComponent cpSalesDepartmentStatisticsContainer,
      @NonNull JPBCommonTopBarComponent cpTopBar, @NonNull TextView searchEditText) {
    this.rootView = rootView;
    this.cpSalesDepartmentStatisticsContainer = cpSalesDepartmentStatisticsContainer;
    this.cpTopBar = cpTopBar;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesDepartmentStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesDepartmentStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the code below, so the root always comes back from this call; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.jpl_activity_sales_department_statistics_detail, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The add precedes bind, so a bind failure
      // leaves the root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesDepartmentStatisticsDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on null with id still set, so the exception names the
    // first missing view in the order cpSalesDepartmentStatisticsContainer, cpTopBar,
    // searchEditText.
    missingId: {
      id = R.id.cpSalesDepartmentStatisticsContainer;
      JPLSalesDepartmentStatisticsComponent cpSalesDepartmentStatisticsContainer = rootView.findViewById(id);
      if (cpSalesDepartmentStatisticsContainer == null) {
        break missingId;
      }

      id = R.id.cpTopBar;
      JPBCommonTopBarComponent cpTopBar = rootView.findViewById(id);
      if (cpTopBar == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      TextView searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      // Reached only with all three views found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new SalesDepartmentStatisticsDetailBinding((LinearLayout) rootView,
          cpSalesDepartmentStatisticsContainer, cpTopBar, searchEditText);
    }
    // Converts the failed int id to its full resource name so the exception message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
