/*
 * Binds the fragment_master_live_list layout, whose root is a SmartRefreshLayout holding a
 * LoadMoreRecyclerView. inflate builds the tree and calls bind. bind finds recycler_view by ID and
 * reuses the root as the refresh layout, so the only possible missing-view error concerns
 * recycler_view.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.LoadMoreRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MasterLiveListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LoadMoreRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MasterLiveListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LoadMoreRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching return a detached root without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout root comes back for bind; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_master_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterLiveListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The found view must be a LoadMoreRecyclerView; a plain RecyclerView under this ID throws
      // ClassCastException rather than taking the null path.
      LoadMoreRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is needed: the root is the refresh layout, so this field and getRoot() refer to
      // the same object.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new MasterLiveListBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    // Only recycler_view can be missing here, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
