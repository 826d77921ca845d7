/*
 * Binds activity_master_video_list. It has the same app bar, toolbar, top bar, refresh layout and
 * nested header binding as the radio detail binding, with a RecyclerView in place of its ViewPager
 * and count text. bind checks ids in order, hands the cp_info subtree to
 * LayoutMasterDetailHeaderComponentBinding.bind, and throws naming the first id it cannot find.
 * inflate inflates the layout and calls bind.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MasterVideoListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the nested header binding made from the view with id cp_info, not the view itself.
   */
  @NonNull
  public final LayoutMasterDetailHeaderComponentBinding cpInfo;

  @NonNull
  public final CommonTopBarComponent cpTopbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final Toolbar toolbar;

  private MasterVideoListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutMasterDetailHeaderComponentBinding cpInfo,
      @NonNull CommonTopBarComponent cpTopbar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvVideoList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.cpInfo = cpInfo;
    this.cpTopbar = cpTopbar;
    this.refreshLayout = refreshLayout;
    this.rvVideoList = rvVideoList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. It is passed with false, so the inflater
   * supplies LayoutParams of the parent's type and addView attaches the root.
   */
  @NonNull
  public static MasterVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_master_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout, cast only in the final constructor call. Lookups run in order
   * and the first miss is the one reported. For example, with rv_video_list and toolbar both
   * absent, the error names rv_video_list.
   */
  @NonNull
  public static MasterVideoListBinding bind(@NonNull View rootView) {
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
      // The nested bind runs before cp_topbar and the later ids are checked, and nothing here
      // catches what it throws.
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

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new MasterVideoListBinding((FrameLayout) rootView, appBar, coordinatorLayout,
          binding_cpInfo, cpTopbar, refreshLayout, rvVideoList, toolbar);
    }
    // id still holds the failed lookup. getResourceName gives it in package:type/entry form, and
    // it is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
