/*
 * Holds typed references to the ten required views of the fragment_master_home_attention layout,
 * whose root is a LinearLayout, so callers reach them without doing their own lookups. Either
 * inflate overload builds the view tree and hands it to bind. bind resolves each view by resource
 * ID in a fixed order and constructs the instance only when all ten are found. Every field is
 * final and is set once in the private constructor, so inflate and bind are the only ways to
 * obtain an instance.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MasterHomeAttentionBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it is kept private and returned through getRoot, which ViewBinding
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final IconFontTextView iconFontText;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView masterDyText;

  @NonNull
  public final TextView recommendMasterText;

  @NonNull
  public final TextView recommendMoreText;

  @NonNull
  public final ViewPager dynamicViewPager;

  private MasterHomeAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull IconFontTextView iconFontText, @NonNull ConstraintLayout constraintLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView masterDyText, @NonNull TextView recommendMasterText,
      @NonNull TextView recommendMoreText, @NonNull ViewPager dynamicViewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.iconFontText = iconFontText;
    this.constraintLayout = constraintLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.masterDyText = masterDyText;
    this.recommendMasterText = recommendMasterText;
    this.recommendMoreText = recommendMoreText;
    this.dynamicViewPager = dynamicViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterHomeAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no LayoutParams from a parent and stays
    // detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterHomeAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become LayoutParams for that
    // parent. Attaching is always false here because inflate returns the parent when it attaches,
    // and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_master_home_attention, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterHomeAttentionBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so when one fails the code after the block can
    // report exactly which view was absent.
    int id;
    // Each lookup leaves this labelled block on null. Reaching the return inside means every
    // required view exists; falling out of the block leads to the exception.
    missingId: {
      id = R.id.appBarLayout;
      // findViewById searches rootView and its descendants. A view of another class under this ID
      // fails with ClassCastException at the assignment rather than taking the null path.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.iconFontText;
      IconFontTextView iconFontText = rootView.findViewById(id);
      if (iconFontText == null) {
        break missingId;
      }

      id = R.id.layout_master_view;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_master_dy;
      TextView masterDyText = rootView.findViewById(id);
      if (masterDyText == null) {
        break missingId;
      }

      id = R.id.tv_recommend_master;
      TextView recommendMasterText = rootView.findViewById(id);
      if (recommendMasterText == null) {
        break missingId;
      }

      id = R.id.tv_recommend_master_more;
      TextView recommendMoreText = rootView.findViewById(id);
      if (recommendMoreText == null) {
        break missingId;
      }

      id = R.id.vp_dynamic_container;
      ViewPager dynamicViewPager = rootView.findViewById(id);
      if (dynamicViewPager == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even after all ten children were found.
      return new MasterHomeAttentionBinding((LinearLayout) rootView, appBarLayout,
          coordinatorLayout, iconFontText, constraintLayout, refreshLayout, recyclerView,
          masterDyText, recommendMasterText, recommendMoreText, dynamicViewPager);
    }
    // getResourceName returns the full package:type/entry form, so a missing rv_master gives a
    // message ending in id/rv_master.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
