/*
 * Binds fragment_melon_gold, a FrameLayout root with a ListView and a SmartRefreshLayout from
 * com.scwang.smartrefresh.layout, both found by id. inflate builds the tree and passes it to bind.
 * bind resolves list_view and then refreshLayout, and throws with the name of the first one
 * absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MelonGoldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MelonGoldBinding(@NonNull FrameLayout rootView, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelonGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelonGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_melon_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelonGoldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Uses the same list_view and refreshLayout ids as MasterSpecialPerformanceBinding. That works
    // because each lookup searches only within the given rootView.
    missingId: {
      id = R.id.list_view;
      ListView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      // Requires the layout's top element to be a FrameLayout, or the cast throws
      // ClassCastException.
      return new MelonGoldBinding((FrameLayout) rootView, listView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
