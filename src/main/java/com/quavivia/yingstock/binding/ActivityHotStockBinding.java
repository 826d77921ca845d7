/*
 * Connects the activity_hot_stock layout to typed references, so callers reach its views without
 * repeated lookups. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind can also be called directly on a tree inflated elsewhere. It looks
 * up twenty-eight views by id in a fixed order and passes them to the private constructor. All
 * fields are final and set once, so an instance never changes which views it refers to. If any
 * required id is absent, bind throws instead of returning a partly filled object.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

/**
 * Holds one reference per looked-up view plus the layout root, and meets the ViewBinding contract
 * by returning that root from getRoot, typed as FrameLayout.
 */
public final class ActivityHotStockBinding implements ViewBinding {
  /**
   * The top of the inflated tree, exposed only through getRoot; bind casts the passed view to
   * FrameLayout, so the layout's outer element has to be a FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppBarLayout appBarLayoutTwo;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgTwo;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final ConstraintLayout layoutConstraintTwo;

  @NonNull
  public final ConstraintLayout layoutGotoTool;

  @NonNull
  public final ConstraintLayout layoutIntro;

  @NonNull
  public final NestedScrollView layoutScrollview;

  @NonNull
  public final FrameLayout layoutViewOne;

  @NonNull
  public final FrameLayout layoutViewTwo;

  @NonNull
  public final RecyclerView recyclerViewArticle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarTwo;

  @NonNull
  public final CommonTopBarComponent topbar;

  @NonNull
  public final CommonTopBarComponent topbarTwo;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvGotoTool;

  @NonNull
  public final TextView tvIntro1;

  @NonNull
  public final TextView tvIntro2;

  @NonNull
  public final TextView tvIntro3;

  @NonNull
  public final TextView tvRisk1;

  @NonNull
  public final TextView tvRisk2;

  @NonNull
  public final TextView tvRisk3;

  @NonNull
  public final ConstraintLayout viewCircleRedOne;

  @NonNull
  public final ConstraintLayout viewCircleRedTwo;

  /**
   * Only bind creates instances, after proving every argument non-null. The argument order must
   * match the call in bind exactly, because many parameters share a type (eleven TextViews, six
   * ConstraintLayouts) and a swap would still compile.
   */
  private ActivityHotStockBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull AppBarLayout appBarLayoutTwo, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView ivImg, @NonNull ImageView ivImgTwo,
      @NonNull ConstraintLayout layoutConstraint, @NonNull ConstraintLayout layoutConstraintTwo,
      @NonNull ConstraintLayout layoutGotoTool, @NonNull ConstraintLayout layoutIntro,
      @NonNull NestedScrollView layoutScrollview, @NonNull FrameLayout layoutViewOne,
      @NonNull FrameLayout layoutViewTwo, @NonNull RecyclerView recyclerViewArticle,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarTwo, @NonNull CommonTopBarComponent topbar,
      @NonNull CommonTopBarComponent topbarTwo, @NonNull TextView tvDes, @NonNull TextView tvDes2,
      @NonNull TextView tvGotoTool, @NonNull TextView tvIntro1, @NonNull TextView tvIntro2,
      @NonNull TextView tvIntro3, @NonNull TextView tvRisk1, @NonNull TextView tvRisk2,
      @NonNull TextView tvRisk3, @NonNull ConstraintLayout viewCircleRedOne,
      @NonNull ConstraintLayout viewCircleRedTwo) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.appBarLayoutTwo = appBarLayoutTwo;
    this.fragmentContainer = fragmentContainer;
    this.ivImg = ivImg;
    this.ivImgTwo = ivImgTwo;
    this.layoutConstraint = layoutConstraint;
    this.layoutConstraintTwo = layoutConstraintTwo;
    this.layoutGotoTool = layoutGotoTool;
    this.layoutIntro = layoutIntro;
    this.layoutScrollview = layoutScrollview;
    this.layoutViewOne = layoutViewOne;
    this.layoutViewTwo = layoutViewTwo;
    this.recyclerViewArticle = recyclerViewArticle;
    this.toolbar = toolbar;
    this.toolbarTwo = toolbarTwo;
    this.topbar = topbar;
    this.topbarTwo = topbarTwo;
    this.tvDes = tvDes;
    this.tvDes2 = tvDes2;
    this.tvGotoTool = tvGotoTool;
    this.tvIntro1 = tvIntro1;
    this.tvIntro2 = tvIntro2;
    this.tvIntro3 = tvIntro3;
    this.tvRisk1 = tvRisk1;
    this.tvRisk2 = tvRisk2;
    this.tvRisk3 = tvRisk3;
    this.viewCircleRedOne = viewCircleRedOne;
    this.viewCircleRedTwo = viewCircleRedTwo;
  }

  /**
   * Returns the same FrameLayout on every call; nothing is shown until that root is set as content
   * or added to a parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's XML layout parameters are not resolved
   * against any container; the caller must place getRoot in a hierarchy itself.
   */
  @NonNull
  public static ActivityHotStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null and only affects which LayoutParams type the root receives.
   */
  @NonNull
  public static ActivityHotStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs; parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_hot_stock, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root as the value handed to bind, while giving the same
      // placement as inflating with attachToRoot set to true.
      parent.addView(root);
    }
    // A missing id throws from here, so the caller of inflate receives either a fully populated
    // binding or an exception, and when attachToParent is true the root has already been added to
    // parent by then.
    return bind(root);
  }

  /**
   * rootView must be the outer FrameLayout of activity_hot_stock or an equivalent tree.
   * findViewById searches rootView and all its descendants, so a matching id anywhere below passes
   * the check. Each assignment narrows the found view to the local's type, so a view of another
   * class throws ClassCastException rather than counting as missing.
   */
  @NonNull
  public static ActivityHotStockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that failed; views after
    // that one are never looked up.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_layout_two;
      AppBarLayout appBarLayoutTwo = rootView.findViewById(id);
      if (appBarLayoutTwo == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_img_two;
      ImageView ivImgTwo = rootView.findViewById(id);
      if (ivImgTwo == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      ConstraintLayout layoutConstraint = rootView.findViewById(id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.layout_constraint_two;
      ConstraintLayout layoutConstraintTwo = rootView.findViewById(id);
      if (layoutConstraintTwo == null) {
        break missingId;
      }

      id = R.id.layout_goto_tool;
      ConstraintLayout layoutGotoTool = rootView.findViewById(id);
      if (layoutGotoTool == null) {
        break missingId;
      }

      id = R.id.layout_intro;
      ConstraintLayout layoutIntro = rootView.findViewById(id);
      if (layoutIntro == null) {
        break missingId;
      }

      id = R.id.layout_scrollview;
      NestedScrollView layoutScrollview = rootView.findViewById(id);
      if (layoutScrollview == null) {
        break missingId;
      }

      id = R.id.layout_view_one;
      FrameLayout layoutViewOne = rootView.findViewById(id);
      if (layoutViewOne == null) {
        break missingId;
      }

      id = R.id.layout_view_two;
      FrameLayout layoutViewTwo = rootView.findViewById(id);
      if (layoutViewTwo == null) {
        break missingId;
      }

      id = R.id.recycler_view_article;
      RecyclerView recyclerViewArticle = rootView.findViewById(id);
      if (recyclerViewArticle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_two;
      Toolbar toolbarTwo = rootView.findViewById(id);
      if (toolbarTwo == null) {
        break missingId;
      }

      id = R.id.topbar;
      CommonTopBarComponent topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.topbar_two;
      CommonTopBarComponent topbarTwo = rootView.findViewById(id);
      if (topbarTwo == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      // For example, if tv_des is absent, every lookup through topbar_two succeeds, this break
      // leaves with id equal to R.id.tv_des, and the thrown message ends with that view's resource
      // name.
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_des2;
      TextView tvDes2 = rootView.findViewById(id);
      if (tvDes2 == null) {
        break missingId;
      }

      id = R.id.tv_goto_tool;
      TextView tvGotoTool = rootView.findViewById(id);
      if (tvGotoTool == null) {
        break missingId;
      }

      id = R.id.tv_intro1;
      TextView tvIntro1 = rootView.findViewById(id);
      if (tvIntro1 == null) {
        break missingId;
      }

      id = R.id.tv_intro2;
      TextView tvIntro2 = rootView.findViewById(id);
      if (tvIntro2 == null) {
        break missingId;
      }

      id = R.id.tv_intro3;
      TextView tvIntro3 = rootView.findViewById(id);
      if (tvIntro3 == null) {
        break missingId;
      }

      id = R.id.tv_risk1;
      TextView tvRisk1 = rootView.findViewById(id);
      if (tvRisk1 == null) {
        break missingId;
      }

      id = R.id.tv_risk2;
      TextView tvRisk2 = rootView.findViewById(id);
      if (tvRisk2 == null) {
        break missingId;
      }

      id = R.id.tv_risk3;
      TextView tvRisk3 = rootView.findViewById(id);
      if (tvRisk3 == null) {
        break missingId;
      }

      id = R.id.view_circle_red_one;
      ConstraintLayout viewCircleRedOne = rootView.findViewById(id);
      if (viewCircleRedOne == null) {
        break missingId;
      }

      id = R.id.view_circle_red_two;
      ConstraintLayout viewCircleRedTwo = rootView.findViewById(id);
      if (viewCircleRedTwo == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups found a view; the FrameLayout cast happens
      // here, after the lookups, so a wrong root type shows up as ClassCastException only when
      // every child was present.
      return new ActivityHotStockBinding((FrameLayout) rootView, appBarLayout, appBarLayoutTwo,
          fragmentContainer, ivImg, ivImgTwo, layoutConstraint, layoutConstraintTwo, layoutGotoTool,
          layoutIntro, layoutScrollview, layoutViewOne, layoutViewTwo, recyclerViewArticle, toolbar,
          toolbarTwo, topbar, topbarTwo, tvDes, tvDes2, tvGotoTool, tvIntro1, tvIntro2, tvIntro3,
          tvRisk1, tvRisk2, tvRisk3, viewCircleRedOne, viewCircleRedTwo);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, for example
    // ending in id/tv_des, so the message names the missing view instead of printing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates through either inflate overload and a
    // layout lacking any required id fails when the binding is created, not later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
