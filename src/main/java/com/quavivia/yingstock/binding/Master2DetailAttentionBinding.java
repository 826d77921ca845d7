/*
 * Binds the fragment_master2_detail_attention layout, whose root must be a FrameLayout, to a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind. bind resolves
 * rv_container first and refresh_layout second, and returns the binding only if both exist;
 * otherwise it throws a NullPointerException naming the missing id.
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

public final class Master2DetailAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private Master2DetailAttentionBinding(@NonNull FrameLayout rootLayout,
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
  public static Master2DetailAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Master2DetailAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; with attachToParent true the root is added by hand,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_master2_detail_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Master2DetailAttentionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_container;
      // If rv_container is missing, refresh_layout is never searched and the message names
      // rv_container.
      RecyclerView rvContainer = rootView.findViewById(id);
      if (rvContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a FrameLayout; both
      // children are already resolved by then.
      return new Master2DetailAttentionBinding((FrameLayout) rootView, rvContainer, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
