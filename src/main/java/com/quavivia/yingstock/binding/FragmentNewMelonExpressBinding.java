/*
 * Binds a pull-to-refresh list whose root view is itself the SmartRefreshLayout, with one
 * RecyclerView found by id. bind stores the root twice, as rootLayout and as refreshLayout, so
 * both fields hold the same instance. inflate builds fragment_new_melon_express and defers to
 * bind.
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

public final class FragmentNewMelonExpressBinding implements ViewBinding {

  @NonNull private final SmartRefreshLayout rootLayout;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Same instance as rootLayout, taken from the cast root in bind.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private FragmentNewMelonExpressBinding(@NonNull SmartRefreshLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SmartRefreshLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewMelonExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMelonExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_melon_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMelonExpressBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only on the failure path, after the lookup of recycler_view returns null.
    missingId: {
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView != null) {
        // No lookup: the root itself is cast, which throws ClassCastException if the layout's root
        // is not a SmartRefreshLayout.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
        return new FragmentNewMelonExpressBinding((SmartRefreshLayout) rootView, recyclerView,
            refreshLayout);
      }
      id = R.id.recycler_view;
    }
    // Reached only when recycler_view was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
