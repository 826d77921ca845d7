/*
 * Binds the fragment_master layout, whose root must be a ConstraintLayout, to thirty-two typed
 * child views. These range from an AppBarLayout, CoordinatorLayout and Banner to two ViewPagers, a
 * SlidingTabLayout and a RoundCornerLinearLayout. Both inflate overloads end in bind, which looks
 * the ids up one at a time in the order the fields are declared and passes every result to the
 * private constructor. One missing id aborts the whole binding with a NullPointerException naming
 * that id, so a constructed MasterBinding has every field set.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.master.RoundCornerLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public final class MasterBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to this type only after all children are
   * found, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView headPortraitIv;

  @NonNull
  public final ImageView masterBgIv;

  /**
   * The three point image fields are declared one, three, two, matching the order in which
   * iv_point_one, iv_point_three and iv_point_two are searched in bind and passed to the
   * constructor.
   */
  @NonNull
  public final ImageView pointOneIv;

  @NonNull
  public final ImageView pointThreeIv;

  @NonNull
  public final ImageView pointTwoIv;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final FrameLayout customerLayout;

  @NonNull
  public final ConstraintLayout desLayout;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView redPointView;

  /**
   * Filled from the id refresh_news_master, not an id named after the field.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMaster;

  @NonNull
  public final SlidingTabLayout tabMasterHead;

  @NonNull
  public final TextView bgTv;

  @NonNull
  public final TextView descriptionOneTv;

  @NonNull
  public final TextView descriptionThreeTv;

  @NonNull
  public final TextView descriptionTwoTv;

  @NonNull
  public final TextView masterNameTv;

  @NonNull
  public final TextView masterStockTv;

  @NonNull
  public final TextView toMasterPageTv;

  @NonNull
  public final TextView todayRecommendTv;

  /**
   * lineView and the three shape views are typed as plain View, so any view class under their ids
   * satisfies the lookups.
   */
  @NonNull
  public final View lineView;

  /**
   * Looked up by a different id than dynamicViewPager (vp_dynamic_container), so the two fields
   * are separate ViewPagers.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View shapeOneView;

  @NonNull
  public final View shapeThreeView;

  @NonNull
  public final View shapeTwoView;

  @NonNull
  public final ViewPager dynamicViewPager;

  /**
   * Filled from the id vvvv; the view there must be a RoundCornerLinearLayout, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerLinearLayout roundCornerLayout;

  /**
   * Private, so only bind can build an instance. Arguments are positional and many neighbours
   * share a type, such as pointOneIv, pointThreeIv and pointTwoIv or the description TextViews, so
   * a reordered call in bind would compile but wire views to the wrong fields.
   */
  private MasterBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner bannerView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ImageView headPortraitIv, @NonNull ImageView masterBgIv,
      @NonNull ImageView pointOneIv, @NonNull ImageView pointThreeIv, @NonNull ImageView pointTwoIv,
      @NonNull ConstraintLayout bannerLayout, @NonNull FrameLayout customerLayout,
      @NonNull ConstraintLayout desLayout, @NonNull ConstraintLayout recommendLayout,
      @NonNull RelativeLayout titleLayout, @NonNull ImageView redPointView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMaster,
      @NonNull SlidingTabLayout tabMasterHead, @NonNull TextView bgTv,
      @NonNull TextView descriptionOneTv, @NonNull TextView descriptionThreeTv,
      @NonNull TextView descriptionTwoTv, @NonNull TextView masterNameTv,
      @NonNull TextView masterStockTv, @NonNull TextView toMasterPageTv,
      @NonNull TextView todayRecommendTv, @NonNull View lineView, @NonNull ViewPager viewPager,
      @NonNull View shapeOneView, @NonNull View shapeThreeView, @NonNull View shapeTwoView,
      @NonNull ViewPager dynamicViewPager, @NonNull RoundCornerLinearLayout roundCornerLayout) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.bannerView = bannerView;
    this.coordinatorLayout = coordinatorLayout;
    this.headPortraitIv = headPortraitIv;
    this.masterBgIv = masterBgIv;
    this.pointOneIv = pointOneIv;
    this.pointThreeIv = pointThreeIv;
    this.pointTwoIv = pointTwoIv;
    this.bannerLayout = bannerLayout;
    this.customerLayout = customerLayout;
    this.desLayout = desLayout;
    this.recommendLayout = recommendLayout;
    this.titleLayout = titleLayout;
    this.redPointView = redPointView;
    this.refreshLayout = refreshLayout;
    this.rvMaster = rvMaster;
    this.tabMasterHead = tabMasterHead;
    this.bgTv = bgTv;
    this.descriptionOneTv = descriptionOneTv;
    this.descriptionThreeTv = descriptionThreeTv;
    this.descriptionTwoTv = descriptionTwoTv;
    this.masterNameTv = masterNameTv;
    this.masterStockTv = masterStockTv;
    this.toMasterPageTv = toMasterPageTv;
    this.todayRecommendTv = todayRecommendTv;
    this.lineView = lineView;
    this.viewPager = viewPager;
    this.shapeOneView = shapeOneView;
    this.shapeThreeView = shapeThreeView;
    this.shapeTwoView = shapeTwoView;
    this.dynamicViewPager = dynamicViewPager;
    this.roundCornerLayout = roundCornerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach; parent, if given, only shapes the root's layout
    // params, and the manual addView below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind checks the ids, so a failed bind leaves the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static MasterBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Lookup order decides which id the error names. For example, if the layout lacks both
    // tab_master_head and view_line, tab_master_head is checked first, so its id is left in id and
    // view_line is never searched.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      Banner bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iv_head_portrait;
      ImageView headPortraitIv = rootView.findViewById(id);
      if (headPortraitIv == null) {
        break missingId;
      }

      id = R.id.iv_master_bg;
      ImageView masterBgIv = rootView.findViewById(id);
      if (masterBgIv == null) {
        break missingId;
      }

      id = R.id.iv_point_one;
      ImageView pointOneIv = rootView.findViewById(id);
      if (pointOneIv == null) {
        break missingId;
      }

      id = R.id.iv_point_three;
      ImageView pointThreeIv = rootView.findViewById(id);
      if (pointThreeIv == null) {
        break missingId;
      }

      id = R.id.iv_point_two;
      ImageView pointTwoIv = rootView.findViewById(id);
      if (pointTwoIv == null) {
        break missingId;
      }

      id = R.id.layout_banner;
      ConstraintLayout bannerLayout = rootView.findViewById(id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.layout_customer;
      FrameLayout customerLayout = rootView.findViewById(id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.layout_des;
      ConstraintLayout desLayout = rootView.findViewById(id);
      if (desLayout == null) {
        break missingId;
      }

      id = R.id.layout_recommend;
      ConstraintLayout recommendLayout = rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.red_point_view;
      ImageView redPointView = rootView.findViewById(id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.refresh_news_master;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_master;
      RecyclerView rvMaster = rootView.findViewById(id);
      if (rvMaster == null) {
        break missingId;
      }

      id = R.id.tab_master_head;
      SlidingTabLayout tabMasterHead = rootView.findViewById(id);
      if (tabMasterHead == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView bgTv = rootView.findViewById(id);
      if (bgTv == null) {
        break missingId;
      }

      id = R.id.tv_description_one;
      TextView descriptionOneTv = rootView.findViewById(id);
      if (descriptionOneTv == null) {
        break missingId;
      }

      id = R.id.tv_description_three;
      TextView descriptionThreeTv = rootView.findViewById(id);
      if (descriptionThreeTv == null) {
        break missingId;
      }

      id = R.id.tv_description_two;
      TextView descriptionTwoTv = rootView.findViewById(id);
      if (descriptionTwoTv == null) {
        break missingId;
      }

      id = R.id.tv_master_name;
      TextView masterNameTv = rootView.findViewById(id);
      if (masterNameTv == null) {
        break missingId;
      }

      id = R.id.tv_master_stock;
      TextView masterStockTv = rootView.findViewById(id);
      if (masterStockTv == null) {
        break missingId;
      }

      id = R.id.tv_to_master_page;
      TextView toMasterPageTv = rootView.findViewById(id);
      if (toMasterPageTv == null) {
        break missingId;
      }

      id = R.id.tv_today_recommend;
      TextView todayRecommendTv = rootView.findViewById(id);
      if (todayRecommendTv == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R rather than the app's R, so the layout must use that
      // id. The error message still resolves its name through rootView's resources.
      id = com.alrevel.share.R.id.view_pager;
      // A view under this id that is not a ViewPager makes the assignment throw ClassCastException
      // rather than the missing-view error.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_shape_one;
      View shapeOneView = rootView.findViewById(id);
      if (shapeOneView == null) {
        break missingId;
      }

      id = R.id.view_shape_three;
      View shapeThreeView = rootView.findViewById(id);
      if (shapeThreeView == null) {
        break missingId;
      }

      id = R.id.view_shape_two;
      View shapeTwoView = rootView.findViewById(id);
      if (shapeTwoView == null) {
        break missingId;
      }

      id = R.id.vp_dynamic_container;
      ViewPager dynamicViewPager = rootView.findViewById(id);
      if (dynamicViewPager == null) {
        break missingId;
      }

      // Last lookup; reaching it means every earlier one succeeded, since each failure leaves the
      // block at once.
      id = R.id.vvvv;
      RoundCornerLinearLayout roundCornerLayout = rootView.findViewById(id);
      if (roundCornerLayout == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups returned non-null; the arguments must follow the
      // constructor's parameter order exactly.
      return new MasterBinding((ConstraintLayout) rootView, appBarLayout, bannerView,
          coordinatorLayout, headPortraitIv, masterBgIv, pointOneIv, pointThreeIv, pointTwoIv,
          bannerLayout, customerLayout, desLayout, recommendLayout, titleLayout, redPointView,
          refreshLayout, rvMaster, tabMasterHead, bgTv, descriptionOneTv, descriptionThreeTv,
          descriptionTwoTv, masterNameTv, masterStockTv, toMasterPageTv, todayRecommendTv, lineView,
          viewPager, shapeOneView, shapeThreeView, shapeTwoView, dynamicViewPager,
          roundCornerLayout);
    }
    // getResourceName yields the id's full package:type/entry name for the message; an id that
    // rootView's resources cannot resolve throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
