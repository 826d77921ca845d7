/*
 * Binds the fragment_second_video layout, whose root is a SmartRefreshLayout wrapping a
 * RecyclerView. bind needs only one child lookup, rv_video_list, so it checks it inline without a
 * labeled block. If that view is absent, it throws a NullPointerException naming the id.
 */
package com.quavivia.yingstock.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressLint("NonConstantResourceId")
public final class SecondVideoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private SecondVideoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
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
  public static SecondVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the SmartRefreshLayout root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_second_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondVideoBinding bind(@NonNull View rootView) {
    RecyclerView recyclerView = rootView.findViewById(R.id.rv_video_list);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_video_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // refreshLayout is the root itself, not a child, so refreshLayout, rootView and getRoot() all
    // refer to the same object. A root of another type fails this cast with ClassCastException.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    return new SecondVideoBinding((SmartRefreshLayout) rootView, recyclerView, refreshLayout);
  }
}
