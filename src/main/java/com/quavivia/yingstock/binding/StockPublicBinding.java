/*
 * Binds the article list layout, fragment_stock_public, whose root is itself a SmartRefreshLayout
 * wrapping a recycler view. The inflate overloads inflate the layout and delegate to bind. bind
 * looks up only the rv_article_list recycler view and takes the root as both rootLayout and
 * refreshLayout.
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

public final class StockPublicBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootLayout;

  /**
   * The same object as the root: bind casts rootView for both fields.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvArticleList;

  /**
   * The parameters come in the order root, list, refresh layout, which differs from the field
   * order, so callers must follow this signature.
   */
  private StockPublicBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull RecyclerView rvArticleList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.rvArticleList = rvArticleList;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StockPublicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_stock_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPublicBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.rv_article_list;
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      // No lookup happens here, because the root view is the refresh layout; the cast throws
      // ClassCastException if the root has another type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new StockPublicBinding((SmartRefreshLayout) rootView, rvArticleList, refreshLayout);
    }
    // Reached only when rv_article_list is missing, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
