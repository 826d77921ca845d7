/*
 * Binds fragment_new_second_program, a SmartRefreshLayout root containing a RecyclerView under
 * rv_article_list. The inflate overloads create the tree and defer to bind, which finds the list
 * and then casts the root. A missing list raises a NullPointerException naming the id. The root
 * serves both as the private value behind getRoot and as the public refreshLayout field.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("all")
public final class FragmentNewSecondProgramBinding implements ViewBinding {

  private final SmartRefreshLayout refreshRoot;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  private FragmentNewSecondProgramBinding(final SmartRefreshLayout refreshRoot,
      final RecyclerView recyclerView, final SmartRefreshLayout refreshLayout) {
    this.refreshRoot = refreshRoot;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public View getRoot() {
    return getRefreshRoot();
  }

  public SmartRefreshLayout getRefreshRoot() {
    return refreshRoot;
  }

  public static FragmentNewSecondProgramBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewSecondProgramBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout parameters; attachment happens only
    // when the flag is true, and then parent must not be null.
    final View root = inflater.inflate(R.layout.fragment_new_second_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewSecondProgramBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_article_list;
      final RecyclerView recyclerView = rootView.findViewById(R.id.rv_article_list);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not the com.scwang.smartrefresh.layout
      // SmartRefreshLayout throws ClassCastException, but only after the list was found.
      final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The same refreshLayout object fills both the root slot and the public field.
      return new FragmentNewSecondProgramBinding(refreshLayout, recyclerView, refreshLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
