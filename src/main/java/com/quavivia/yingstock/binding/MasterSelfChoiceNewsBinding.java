/*
 * Binds fragment_master_self_choice_news, whose root is a SmartRefreshLayout from
 * com.scwang.smart.refresh.layout and which contains an image, a ConstraintLayout and a
 * RecyclerView. bind looks up those three children in order and throws with the name of the first
 * one absent. It then reuses the cast root as refreshLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MasterSelfChoiceNewsBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same object as rootView, exposed under this name so callers can reach the refresh
   * control directly.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order puts emptyImage before contentLayout, unlike the field declarations, so
   * arguments must follow this list.
   */
  private MasterSelfChoiceNewsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView emptyImage, @NonNull ConstraintLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterSelfChoiceNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterSelfChoiceNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_master_self_choice_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterSelfChoiceNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_empty;
      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // order, iv_empty, is reported.
      ImageView emptyImage = rootView.findViewById(R.id.iv_empty);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.rv_content_lay;
      ConstraintLayout contentLayout = rootView.findViewById(R.id.rv_content_lay);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is not looked up: the root is cast instead. A root of any other class
      // throws ClassCastException here, after all three child checks have passed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new MasterSelfChoiceNewsBinding((SmartRefreshLayout) rootView, emptyImage, contentLayout, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
