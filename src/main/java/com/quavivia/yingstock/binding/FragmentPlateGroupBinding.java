/*
 * Binds fragment_plate_group, whose root must be a com.scwang.smart.refresh.layout
 * SmartRefreshLayout containing a PlateStockListComponent under cp_self_stock_list. inflate builds
 * the tree and bind finds the component, then casts the root. The root is stored as both
 * refreshRoot and refreshLayout. If the component is missing, bind throws NullPointerException
 * with the id's resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.fragment.PlateStockListComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentPlateGroupBinding implements ViewBinding {

  private final SmartRefreshLayout refreshRoot;

  public final PlateStockListComponent stockList;

  public final SmartRefreshLayout refreshLayout;

  private FragmentPlateGroupBinding(final SmartRefreshLayout refreshRoot,
      final PlateStockListComponent stockList, final SmartRefreshLayout refreshLayout) {
    this.refreshRoot = refreshRoot;
    this.stockList = stockList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return getRefreshRoot();
  }

  public SmartRefreshLayout getRefreshRoot() {
    return refreshRoot;
  }

  public static FragmentPlateGroupBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlateGroupBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The parent only shapes layout parameters during inflation; it gets the root below when
    // attachToParent is true, and must then be non-null.
    final View root = inflater.inflate(R.layout.fragment_plate_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlateGroupBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cp_self_stock_list;
      // The view under cp_self_stock_list must be a PlateStockListComponent. A view of another
      // class throws ClassCastException here rather than the missing-id report.
      final PlateStockListComponent stockList = rootView.findViewById(R.id.cp_self_stock_list);
      if (stockList == null) {
        break missingId;
      }

      final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // refreshLayout fills both root arguments, so getRoot and the public field are the same
      // view.
      return new FragmentPlateGroupBinding(refreshLayout, stockList, refreshLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
