/*
 * Wraps the article detail list layout, whose root is itself a LoadMoreRecyclerView, so there are
 * no child lookups. inflate builds the view, and bind checks the root and casts it. A null root
 * throws a NullPointerException with the message rootView, and a root of another class throws
 * ClassCastException at the cast.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.LoadMoreRecyclerView;

public final class FragmentHomeMasterArticleDetailListBinding implements ViewBinding {
  @NonNull
  private final LoadMoreRecyclerView rootView;

  /**
   * The same object as the root, so getRoot and this field return one view.
   */
  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  private FragmentHomeMasterArticleDetailListBinding(@NonNull LoadMoreRecyclerView rootView,
      @NonNull LoadMoreRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LoadMoreRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMasterArticleDetailListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMasterArticleDetailListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the list itself. Attaching, when requested, is done by
    // addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_master_article_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMasterArticleDetailListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    LoadMoreRecyclerView recyclerView = (LoadMoreRecyclerView) rootView;

    return new FragmentHomeMasterArticleDetailListBinding((LoadMoreRecyclerView) rootView,
        recyclerView);
  }
}
