/*
 * Holds typed references to four required views of the fragment_master_home_topic layout, whose
 * root, unlike the sibling bindings, is a FrameLayout. The four are a LinearLayout album
 * container, two RecyclerViews (a topic list and a picture list) and a SmartRefreshLayout. inflate
 * builds the tree and calls bind. bind resolves the views in the order ll_topic_album_container,
 * rv_topic_list, rv_topic_picture_list, refresh_layout and stops at the first one not found,
 * throwing a NullPointerException that names it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MasterHomeTopicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child LinearLayout found by ID; it is separate from the root, which is a FrameLayout.
   */
  @NonNull
  public final LinearLayout albumContainer;

  @NonNull
  public final RecyclerView topicRecyclerView;

  @NonNull
  public final RecyclerView pictureRecyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MasterHomeTopicBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout albumContainer, @NonNull RecyclerView topicRecyclerView,
      @NonNull RecyclerView pictureRecyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.albumContainer = albumContainer;
    this.topicRecyclerView = topicRecyclerView;
    this.pictureRecyclerView = pictureRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterHomeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterHomeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned because attachToRoot is false. A non-null parent is required
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_master_home_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterHomeTopicBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup for the failure message.
    int id;
    missingId: {
      id = R.id.ll_topic_album_container;
      LinearLayout albumContainer = rootView.findViewById(id);
      if (albumContainer == null) {
        break missingId;
      }

      id = R.id.rv_topic_list;
      // The two RecyclerViews have the same type and differ only by ID, so swapping these IDs in
      // the layout would bind each list to the other's field without any error.
      RecyclerView topicRecyclerView = rootView.findViewById(id);
      if (topicRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_topic_picture_list;
      RecyclerView pictureRecyclerView = rootView.findViewById(id);
      if (pictureRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a LinearLayout root, as the sibling layouts use, would
      // throw ClassCastException here.
      return new MasterHomeTopicBinding((FrameLayout) rootView, albumContainer, topicRecyclerView,
          pictureRecyclerView, refreshLayout);
    }
    // For example, a layout without the picture list produces a message ending in
    // id/rv_topic_picture_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
