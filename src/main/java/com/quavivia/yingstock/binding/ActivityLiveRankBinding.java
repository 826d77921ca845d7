/*
 * Builds typed references into the activity_live_rank layout. inflate creates the view tree and
 * hands it to bind, which looks up the back image and the rank RecyclerView by id and keeps them
 * with the root. Callers then reach the views through the public final fields and getRoot.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout;

public final class ActivityLiveRankBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final RecyclerView rankListView;

  private ActivityLiveRankBinding(@NonNull QMUIWindowInsetLayout rootView,
      @NonNull ImageView backView, @NonNull RecyclerView rankListView) {
    this.rootView = rootView;
    this.backView = backView;
    this.rankListView = rankListView;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent here only supplies layout
    // params, and attaching is done by addView below, so a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_live_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveRankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_back_rank;
      // findViewById searches the root and its descendants. A view under this id that is not an
      // ImageView fails the assignment with ClassCastException before the null check runs.
      ImageView backView = rootView.findViewById(id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.rv_live_rank;
      RecyclerView rankListView = rootView.findViewById(id);
      if (rankListView == null) {
        break missingId;
      }

      // The layout root must be a QMUIWindowInsetLayout, or this cast throws ClassCastException
      // even after both ids were found.
      return new ActivityLiveRankBinding((QMUIWindowInsetLayout) rootView, backView, rankListView);
    }
    // If the id is missing, getResourceName turns the numeric id into a readable name ending in
    // id/iv_back_rank or id/rv_live_rank for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
