/*
 * Binds activity_master_radio_detail, a FrameLayout root with an app bar, a toolbar, a refresh
 * layout, a ViewPager and a count TextView. It also holds a header whose views are bound by a
 * nested LayoutMasterDetailHeaderComponentBinding. bind checks each id in order, hands the header
 * subtree to that nested binding, and throws naming the first missing id. inflate only inflates
 * the layout and calls bind.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MasterRadioDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * A nested binding rather than a view, built in bind from the view with id cp_info.
   */
  @NonNull
  public final LayoutMasterDetailHeaderComponentBinding cpInfo;

  @NonNull
  public final CommonTopBarComponent cpTopbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRadioCount;

  @NonNull
  public final ViewPager viewPager;

  private MasterRadioDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutMasterDetailHeaderComponentBinding cpInfo,
      @NonNull CommonTopBarComponent cpTopbar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvRadioCount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.cpInfo = cpInfo;
    this.cpTopbar = cpTopbar;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvRadioCount = tvRadioCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterRadioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. parent is passed to the inflater with
   * false, so the root gets LayoutParams of the parent's type while addView does the attaching.
   */
  @NonNull
  public static MasterRadioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_master_radio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout. Here that cast happens only in the final constructor call, so
   * a wrong root type is noticed after every lookup has passed.
   */
  @NonNull
  public static MasterRadioDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id set for the error below.
    int id;
    missingId: {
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

      id = R.id.cp_info;
      View cpInfo = rootView.findViewById(id);
      if (cpInfo == null) {
        break missingId;
      }
      // Only the presence of cp_info is checked here, and binding its children is left to the
      // nested bind. Anything that bind throws passes straight out of this method, ahead of the
      // checks below.
      LayoutMasterDetailHeaderComponentBinding binding_cpInfo = LayoutMasterDetailHeaderComponentBinding.bind(cpInfo);

      id = R.id.cp_topbar;
      CommonTopBarComponent cpTopbar = rootView.findViewById(id);
      if (cpTopbar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_radio_count;
      TextView tvRadioCount = rootView.findViewById(id);
      if (tvRadioCount == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // binding_cpInfo, not the raw cp_info view, goes into the cpInfo field.
      return new MasterRadioDetailBinding((FrameLayout) rootView, appBar, coordinatorLayout,
          binding_cpInfo, cpTopbar, refreshLayout, toolbar, tvRadioCount, viewPager);
    }
    // id holds the lookup that failed, reported in package:type/entry form, for example ending in
    // id/view_pager, as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
