/*
 * Binds fragment_predicate_list, a LinearLayout root containing a RecyclerView under recycler_view
 * and a SmartRefreshLayout under refresh_layout. The refresh layout here is a child found by id,
 * so it is a different field from the root returned by getRoot. bind resolves the two ids in order
 * and throws NullPointerException naming the first missing one. When both are found it casts the
 * root.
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
public final class FragmentPredicateListBinding implements ViewBinding {

  private final LinearLayout linearRoot;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  private FragmentPredicateListBinding(final LinearLayout linearRoot,
      final RecyclerView recyclerView, final SmartRefreshLayout refreshLayout) {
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

  public static FragmentPredicateListBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPredicateListBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The parent sets layout parameters only; the root is added to it below when attachToParent is
    // true, which requires parent to be non-null.
    final View root = inflater.inflate(R.layout.fragment_predicate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPredicateListBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Checked before refresh_layout, so if neither view exists the message names recycler_view.
      id = R.id.recycler_view;
      final RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Must be the com.scwang.smartrefresh.layout SmartRefreshLayout; a view of another class
      // under refresh_layout throws ClassCastException on assignment.
      final SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children were found, so a wrong root class
      // surfaces as ClassCastException last.
      return new FragmentPredicateListBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
