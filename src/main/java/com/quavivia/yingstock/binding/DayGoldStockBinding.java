/*
 * Holds typed references to the views of the activity_day_gold_stock layout. The root is a
 * ConstraintLayout holding an app bar, a coordinator layout, a collapsing toolbar, a refresh
 * layout, a tab layout, a toolbar, a top bar and a view pager. Callers either inflate the layout
 * through an inflate overload or pass an already inflated root to bind, and both paths end in
 * bind. bind looks up each required child by id and then builds the instance. Every field is final
 * and set once in the private constructor, and bind throws rather than return a binding with any
 * view missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DayGoldStockBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; the cast in bind requires
   * it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Looked up under the id ctl_header, so the layout must give the collapsing toolbar that id, not
   * one matching the field name.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CommonTopBarComponent topBar;

  @NonNull
  public final ViewPager viewPager;

  private DayGoldStockBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull CommonTopBarComponent topBar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayGoldStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayGoldStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and is done by hand below, so the returned View is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_day_gold_stock, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayGoldStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup stores its id in id before calling findViewById, so a break leaves the id of
      // the failing view; for example, if app_bar and coordinator_layout are found but ctl_header
      // is not, the message names ctl_header and the later views are never searched.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.ctl_header;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout, even when
      // every child was found.
      return new DayGoldStockBinding((ConstraintLayout) rootView, appBar, coordinatorLayout,
          collapsingToolbar, refreshLayout, tabLayout, toolbar, topBar, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
