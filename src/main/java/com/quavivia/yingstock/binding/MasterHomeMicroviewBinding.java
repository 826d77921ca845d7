/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the
 * fragment_master_home_microview layout, whose root is a LinearLayout. inflate creates the tree
 * and passes it to bind. bind finds rv_microview_list first and refresh_layout second, and throws
 * a NullPointerException naming whichever of the two is absent first.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MasterHomeMicroviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MasterHomeMicroviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterHomeMicroviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterHomeMicroviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. If attachToParent is
    // true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_master_home_microview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterHomeMicroviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the last lookup so the failure message names it; if both views are missing,
    // only rv_microview_list is reported.
    int id;
    missingId: {
      id = R.id.rv_microview_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new MasterHomeMicroviewBinding((LinearLayout) rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
