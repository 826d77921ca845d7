/*
 * Binds fragment_new_recommend, whose root must be a SmartRefreshLayout holding a RecyclerView
 * under rv_article_list. inflate builds the tree and bind finds the list, then casts the root. The
 * root is stored twice, as the private refreshRoot and as the public refreshLayout. An absent list
 * is reported by a NullPointerException carrying the id's resource name.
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
public final class FragmentNewRecommendBinding implements ViewBinding {

  private final SmartRefreshLayout refreshRoot;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  private FragmentNewRecommendBinding(final SmartRefreshLayout refreshRoot,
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

  public static FragmentNewRecommendBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewRecommendBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout parameters; attachToParent true
    // with a null parent fails at addView.
    final View root = inflater.inflate(R.layout.fragment_new_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewRecommendBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_article_list;
      final RecyclerView recyclerView = rootView.findViewById(R.id.rv_article_list);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, not a looked-up child. The cast targets
      // com.scwang.smartrefresh.layout.SmartRefreshLayout, and any other root class throws
      // ClassCastException.
      final SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Both root arguments are the same object, so getRoot and refreshLayout return one view.
      return new FragmentNewRecommendBinding(refreshLayout, recyclerView, refreshLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
