/*
 * Gives typed access to the fragment_diagnose_stock views: an app bar, the top bar component, a
 * SmartRefreshLayout and the diagnosis RecyclerView, all under a FrameLayout root. The inflate
 * overloads produce the view tree and pass its root to bind(). bind() checks four ids in a fixed
 * order and either constructs the binding or throws a NullPointerException naming the first absent
 * id. Once bind() returns, all public fields are final and non-null.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DiagnoseStockBinding implements ViewBinding {
  private final FrameLayout rootLayout;

  public final AppBarLayout appBar;

  public final CommonTopBarComponent topBar;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView diagnoseList;

  private DiagnoseStockBinding(FrameLayout rootLayout, AppBarLayout appBar,
      CommonTopBarComponent topBar, SmartRefreshLayout refreshLayout, RecyclerView diagnoseList) {
    this.rootLayout = rootLayout;
    this.appBar = appBar;
    this.topBar = topBar;
    this.refreshLayout = refreshLayout;
    this.diagnoseList = diagnoseList;
  }

  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public static DiagnoseStockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DiagnoseStockBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does so when asked, so bind() always receives
    // this layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_diagnose_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiagnoseStockBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The app bar's id is written as an integer literal rather than an R constant. The failure
      // path below still resolves it to a name through getResourceName.
      id = 2131296290;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cp_diagnose_topbar;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_diagnose_list;
      RecyclerView diagnoseList = rootView.findViewById(id);
      if (diagnoseList == null) {
        break missingId;
      }

      // Reached only with all four children found; the root is cast to FrameLayout only at this
      // point.
      return new DiagnoseStockBinding((FrameLayout) rootView, appBar, topBar, refreshLayout,
          diagnoseList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
