/*
 * Binds the fragment_hot_stock_in_out layout, whose root view is the RecyclerView itself. inflate
 * builds it and calls bind, which null-checks and casts the root, storing the same object as both
 * the private root and the public recyclerView.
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

@SuppressWarnings("All")
public final class HotStockInOutBinding implements ViewBinding {

  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private HotStockInOutBinding(@NonNull RecyclerView rootView,
                               @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static HotStockInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotStockInOutBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
    // Attach is false so bind receives the RecyclerView itself; root must be non-null when
    // attachToRoot is true.
    View view = inflater.inflate(R.layout.fragment_hot_stock_in_out, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HotStockInOutBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and produce a binding full of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is a cast of the root, not a lookup, so a wrong root type throws ClassCastException
    // instead of the missing-view error the multi-view bindings give.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new HotStockInOutBinding((RecyclerView) rootView, recyclerView);
  }
}
