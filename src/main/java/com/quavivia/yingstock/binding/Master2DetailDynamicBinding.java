/*
 * Binds the fragment_master2_detail_dynamic layout, whose root must be a FrameLayout, to a
 * RecyclerView and a SmartRefreshLayout. It uses the same two ids, rv_container and
 * refresh_layout, as Master2DetailAttentionBinding. Both inflate overloads reach bind, which
 * either returns a binding with both fields set or throws a NullPointerException naming the first
 * missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class Master2DetailDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private Master2DetailDynamicBinding(@NonNull FrameLayout rootLayout,
      @NonNull RecyclerView rvContainer, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.rvContainer = rvContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static Master2DetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Master2DetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_master2_detail_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Master2DetailDynamicBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      // Order matters for the error: rv_container is checked first, so if both ids are missing
      // only rv_container is named.
      id = R.id.rv_container;
      RecyclerView rvContainer = rootView.findViewById(id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a FrameLayout, after both lookups
      // succeeded.
      return new Master2DetailDynamicBinding((FrameLayout) rootView, rvContainer, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
