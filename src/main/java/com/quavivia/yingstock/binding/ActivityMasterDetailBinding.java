/*
 * Binds the activity_master_detail layout, whose root is a FrameLayout holding a collapsing app
 * bar, a refresh layout, tabs, a ViewPager and a set of count and live-status texts. Both inflate
 * overloads inflate the layout and give its root to bind. bind resolves twenty-four ids in a fixed
 * order and builds the binding only when all are present. Two of those ids are included
 * sub-layouts. For these, bind wraps the found view in its own binding class, so the fields hold
 * nested bindings rather than views. The first missing id stops the process, and bind throws
 * NullPointerException with that id's resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMasterDetailBinding implements ViewBinding {

  /**
   * Unlike the LinearLayout-rooted bindings in this package, this root is a FrameLayout, and no
   * separate container field refers to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds a nested binding, not a view. Its views are reached through this object, and its own
   * root is the view found under cp_info.
   */
  @NonNull
  public final LayoutMasterDetailHeaderComponentBinding cpInfo;

  /**
   * Like cpInfo, this nested binding is built by passing the view found under cp_introduction to
   * that binding's bind method.
   */
  @NonNull
  public final LayoutMasterDetailIntroductionComponentBinding cpIntroduction;

  @NonNull
  public final CollapsingToolbarLayout ctlHeader;

  @NonNull
  public final FrameLayout flLiveContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final LinearLayout llHeaderContainer;

  @NonNull
  public final LinearLayout llInfoContainer;

  @NonNull
  public final QMUIRadiusImageView qmivIcon;

  @NonNull
  public final QMUIRadiusImageView qmivPhoto;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * An app-specific view type; the lookup under top_bar must find an instance of this class, or
   * the assignment throws ClassCastException.
   */
  @NonNull
  public final CommonTopBarComponent topBar;

  @NonNull
  public final TextView tvAdvisoryCount;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFensiCount;

  @NonNull
  public final TextView tvLiveDescription;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvLiveWatchingCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Called only from bind once every lookup and both nested binds have completed, so all
   * twenty-six arguments are set.
   */
  private ActivityMasterDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutMasterDetailHeaderComponentBinding cpInfo,
      @NonNull LayoutMasterDetailIntroductionComponentBinding cpIntroduction,
      @NonNull CollapsingToolbarLayout ctlHeader, @NonNull FrameLayout flLiveContainer,
      @NonNull ImageView ivBg, @NonNull ImageView ivLiveStatus,
      @NonNull LinearLayout llHeaderContainer, @NonNull LinearLayout llInfoContainer,
      @NonNull QMUIRadiusImageView qmivIcon, @NonNull QMUIRadiusImageView qmivPhoto,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull CommonTopBarComponent topBar,
      @NonNull TextView tvAdvisoryCount, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvAttention, @NonNull TextView tvContent,
      @NonNull TextView tvFensiCount, @NonNull TextView tvLiveDescription,
      @NonNull TextView tvLiveTitle, @NonNull TextView tvLiveWatchingCount,
      @NonNull TextView tvTitle, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.cpInfo = cpInfo;
    this.cpIntroduction = cpIntroduction;
    this.ctlHeader = ctlHeader;
    this.flLiveContainer = flLiveContainer;
    this.ivBg = ivBg;
    this.ivLiveStatus = ivLiveStatus;
    this.llHeaderContainer = llHeaderContainer;
    this.llInfoContainer = llInfoContainer;
    this.qmivIcon = qmivIcon;
    this.qmivPhoto = qmivPhoto;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.tvAdvisoryCount = tvAdvisoryCount;
    this.tvAnswerCount = tvAnswerCount;
    this.tvAttention = tvAttention;
    this.tvContent = tvContent;
    this.tvFensiCount = tvFensiCount;
    this.tvLiveDescription = tvLiveDescription;
    this.tvLiveTitle = tvLiveTitle;
    this.tvLiveWatchingCount = tvLiveWatchingCount;
    this.tvTitle = tvTitle;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters are applied and the result is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root; with true it would
    // return the parent, which bind cannot use. Attaching, when requested, is done by addView
    // instead.
    View root = inflater.inflate(R.layout.activity_master_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id before the null test, so a break leaves id on the first absent
    // view. For example, if both iv_bg and toolbar are missing, only iv_bg is reported.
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
      // Taken as a plain View because its content is checked by the nested binding's own bind, not
      // here.
      View cpInfo = rootView.findViewById(id);
      if (cpInfo == null) {
        break missingId;
      }
      // The nested bind runs immediately, so anything it throws stops binding before the later ids
      // of this layout are checked.
      LayoutMasterDetailHeaderComponentBinding binding_cpInfo = LayoutMasterDetailHeaderComponentBinding.bind(cpInfo);

      id = R.id.cp_introduction;
      View cpIntroduction = rootView.findViewById(id);
      if (cpIntroduction == null) {
        break missingId;
      }
      // Same pattern as cp_info: the found view becomes the root of a separate binding object
      // stored in cpIntroduction.
      LayoutMasterDetailIntroductionComponentBinding binding_cpIntroduction = LayoutMasterDetailIntroductionComponentBinding.bind(cpIntroduction);

      id = R.id.ctl_header;
      CollapsingToolbarLayout ctlHeader = rootView.findViewById(id);
      if (ctlHeader == null) {
        break missingId;
      }

      id = R.id.fl_live_container;
      FrameLayout flLiveContainer = rootView.findViewById(id);
      if (flLiveContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      ImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.ll_header_container;
      LinearLayout llHeaderContainer = rootView.findViewById(id);
      if (llHeaderContainer == null) {
        break missingId;
      }

      id = R.id.ll_info_container;
      LinearLayout llInfoContainer = rootView.findViewById(id);
      if (llInfoContainer == null) {
        break missingId;
      }

      id = R.id.qmiv_icon;
      QMUIRadiusImageView qmivIcon = rootView.findViewById(id);
      if (qmivIcon == null) {
        break missingId;
      }

      id = R.id.qmiv_photo;
      QMUIRadiusImageView qmivPhoto = rootView.findViewById(id);
      if (qmivPhoto == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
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
      // Found in the same way as the framework views; the field type, not the id, decides which
      // class the layout must use here.
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_advisory_count;
      TextView tvAdvisoryCount = rootView.findViewById(id);
      if (tvAdvisoryCount == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = rootView.findViewById(id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_fensi_count;
      TextView tvFensiCount = rootView.findViewById(id);
      if (tvFensiCount == null) {
        break missingId;
      }

      id = R.id.tv_live_description;
      TextView tvLiveDescription = rootView.findViewById(id);
      if (tvLiveDescription == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_watching_count;
      TextView tvLiveWatchingCount = rootView.findViewById(id);
      if (tvLiveWatchingCount == null) {
        break missingId;
      }

      // tv_title is taken from com.alrevel.share.R, while every other id in this method comes from the
      // app's own R.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_main;
      // vp_main is the last lookup; reaching the constructor call means all twenty-four ids were
      // found.
      ViewPager vpMain = rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup. A root of another type
      // therefore passes all the lookups and then throws ClassCastException.
      return new ActivityMasterDetailBinding((FrameLayout) rootView, appBar, coordinatorLayout,
          binding_cpInfo, binding_cpIntroduction, ctlHeader, flLiveContainer, ivBg, ivLiveStatus,
          llHeaderContainer, llInfoContainer, qmivIcon, qmivPhoto, refreshLayout, tabLayout,
          toolbar, topBar, tvAdvisoryCount, tvAnswerCount, tvAttention, tvContent, tvFensiCount,
          tvLiveDescription, tvLiveTitle, tvLiveWatchingCount, tvTitle, vpMain);
    }
    // Converts the failing id into its package:type/entry name for the message; the exception
    // thrown is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
