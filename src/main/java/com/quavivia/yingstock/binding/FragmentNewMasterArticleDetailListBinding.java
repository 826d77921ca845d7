/*
 * Binds a layout whose root is itself a SmartRefreshLayout wrapping one RecyclerView. Only the
 * list is looked up by id. The refresh container is the root view, so rootLayout and refreshLayout
 * point at the same object. inflate builds the layout and defers to bind as in the other bindings.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNewMasterArticleDetailListBinding implements ViewBinding {

  @NonNull private final SmartRefreshLayout rootLayout;

  @NonNull public final RecyclerView masterArticleList;

  /**
   * Same instance as rootLayout, taken from the cast root in bind.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private FragmentNewMasterArticleDetailListBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull RecyclerView masterArticleList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.masterArticleList = masterArticleList;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SmartRefreshLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewMasterArticleDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMasterArticleDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_master_article_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMasterArticleDetailListBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the multi-view bindings, id is assigned only on the failure path, after the lookup
    // returns null.
    missingId: {
      RecyclerView masterArticleList = rootView.findViewById(R.id.rv_master_article_list);
      if (masterArticleList != null) {
        // No lookup here: the root is cast to SmartRefreshLayout, which throws ClassCastException
        // if the layout's root is another type.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

        return new FragmentNewMasterArticleDetailListBinding((SmartRefreshLayout) rootView,
            masterArticleList, refreshLayout);
      }
      id = R.id.rv_master_article_list;
    }
    // Reached only when rv_master_article_list was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
