/*
 * Wraps a layout whose root is a SearchPageLiangZiComponent, with no child lookups. inflate
 * expands it unattached and adds it to the parent when attachToParent is true. bind checks for
 * null and casts the root into the binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.search.SearchPageLiangZiComponent;

public final class ItemSearchPageLiangziComponentBinding implements ViewBinding {
  @NonNull
  private final SearchPageLiangZiComponent rootView;

  private ItemSearchPageLiangziComponentBinding(@NonNull SearchPageLiangZiComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchPageLiangZiComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPageLiangziComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPageLiangziComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_page_liangzi_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPageLiangziComponentBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root out of the binding; the
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ItemSearchPageLiangziComponentBinding((SearchPageLiangZiComponent) rootView);
  }
}
