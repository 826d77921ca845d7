/*
 * Binds fragment_news_list, whose root is a LinearLayout containing a RecyclerView under
 * recycler_view and a SmartRefreshLayout under refresh_layout. Unlike the bindings whose root is
 * the refresh layout, this one finds the refresh layout by id. bind checks the two ids in order
 * and throws NullPointerException naming the first one missing, then casts the root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentNewsListBinding implements ViewBinding {

  private final LinearLayout linearRoot;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  private FragmentNewsListBinding(final LinearLayout linearRoot, final RecyclerView recyclerView,
      final SmartRefreshLayout refreshLayout) {
    this.linearRoot = linearRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return getLinearRoot();
  }

  public LinearLayout getLinearRoot() {
    return linearRoot;
  }

  public static FragmentNewsListBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewsListBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflation leaves the root detached so the parent only supplies layout parameters; a true
    // flag with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.fragment_news_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewsListBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Looked up first, so when both views are absent only recycler_view is reported.
      id = R.id.recycler_view;
      final RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The view under refresh_layout must be the com.scwang.smartrefresh.layout class, or the
      // assignment throws ClassCastException instead of reaching the missing-id report.
      final SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast last; a root other than a LinearLayout throws ClassCastException only
      // after both children were found.
      return new FragmentNewsListBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
