/*
 * Wraps a layout whose root view is a SearchPageHotStockComponent and that has no child views to
 * look up. inflate expands it without attaching and adds it to the parent only when attachToParent
 * is true. bind casts the root into the binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.search.SearchPageHotStockComponent;

public final class ItemSearchPageHotStockComponentBinding implements ViewBinding {
  @NonNull
  private final SearchPageHotStockComponent rootView;

  private ItemSearchPageHotStockComponentBinding(@NonNull SearchPageHotStockComponent rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SearchPageHotStockComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPageHotStockComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPageHotStockComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_page_hot_stock_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPageHotStockComponentBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored in the
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException at this cast.
    return new ItemSearchPageHotStockComponentBinding((SearchPageHotStockComponent) rootView);
  }
}
