/*
 * Holds typed references to the eight required views of the fragment_master_home_dynamic layout,
 * whose root is a LinearLayout. The eight are an AppBarLayout, a Banner, its ConstraintLayout
 * container, a CoordinatorLayout, an IndicatorComponent, a SmartRefreshLayout, a RecyclerView and
 * a ViewPager. inflate builds the tree and delegates to bind. bind looks the views up by ID in a
 * fixed order and returns an instance only when all of them are present; otherwise it throws,
 * naming the first ID that was not found.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.IndicatorComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MasterHomeDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ConstraintLayout clBannerContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final IndicatorComponent bannerIndicator;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager dynamicViewPager;

  private MasterHomeDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner bannerView,
      @NonNull ConstraintLayout clBannerContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull IndicatorComponent bannerIndicator, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager dynamicViewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.clBannerContainer = clBannerContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.bannerIndicator = bannerIndicator;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.dynamicViewPager = dynamicViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root keeps no parent-derived LayoutParams and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the layout root, which bind needs.
    // The parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_master_home_dynamic, parent, false);
    // addView is called on parent directly, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterHomeDynamicBinding bind(@NonNull View rootView) {
    // Tracks the ID of the most recent lookup so the failure path can name the view that was not
    // found.
    int id;
    // Any null lookup breaks out of this block to the exception below; only a complete set of
    // views reaches the constructor call.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      // Banner and IndicatorComponent are checked against their class only at assignment, so a
      // different view class under these IDs throws ClassCastException instead of the missing-view
      // error.
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cl_banner_container;
      ConstraintLayout clBannerContainer = rootView.findViewById(id);
      if (clBannerContainer == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.cp_banner_indicator;
      IndicatorComponent bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }

      // These IDs are also used by MasterHomeAttentionBinding, but each bind searches only the
      // tree it is given, so the two layouts do not interfere.
      id = R.id.refresh_news_master;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_master;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vp_dynamic_container;
      ViewPager dynamicViewPager = rootView.findViewById(id);
      if (dynamicViewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MasterHomeDynamicBinding((LinearLayout) rootView, appBarLayout, bannerView,
          clBannerContainer, coordinatorLayout, bannerIndicator, refreshLayout, recyclerView,
          dynamicViewPager);
    }
    // The message carries the full resource name, for example one ending in id/banner_view when
    // the banner is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
