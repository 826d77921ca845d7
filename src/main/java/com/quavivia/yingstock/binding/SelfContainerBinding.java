/*
 * Binds the fragment_self_container layout: a LinearLayout root holding a TabLayout and two
 * FrameLayout containers. The inflate overloads build the tree and pass the root to bind. bind
 * finds the three children by id in order and constructs the binding only when all exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

@SuppressLint("NonConstantResourceId")
public final class SelfContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.fl_bianji; the field name and the id differ.
   */
  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final FrameLayout selfStockGroupContainer;

  /**
   * Bound to R.id.tb_self_stock_group_type.
   */
  @NonNull
  public final TabLayout selfStockGroupTypeTabs;

  private SelfContainerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout editContainer,
      @NonNull FrameLayout selfStockGroupContainer, @NonNull TabLayout selfStockGroupTypeTabs) {
    this.rootView = rootView;
    this.editContainer = editContainer;
    this.selfStockGroupContainer = selfStockGroupContainer;
    this.selfStockGroupTypeTabs = selfStockGroupTypeTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root and not the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // For example, if fl_bianji is found but fl_self_stock_group_container is not, the break
    // leaves id at the second id, and the message names that one.
    missingId: {
      id = R.id.fl_bianji;
      FrameLayout editContainer = rootView.findViewById(id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.fl_self_stock_group_container;
      FrameLayout selfStockGroupContainer = rootView.findViewById(id);
      if (selfStockGroupContainer == null) {
        break missingId;
      }

      id = R.id.tb_self_stock_group_type;
      TabLayout selfStockGroupTypeTabs = rootView.findViewById(id);
      if (selfStockGroupTypeTabs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new SelfContainerBinding((LinearLayout) rootView, editContainer,
          selfStockGroupContainer, selfStockGroupTypeTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
