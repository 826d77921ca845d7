/*
 * Wraps the fragment_head_line_video layout, rooted in a SmartRefreshLayout, with final typed
 * fields for its scroll container, section layouts, two RecyclerViews, tab strip and pager.
 * inflate creates the view tree and delegates to bind, and bind can also be used alone on a root
 * inflated elsewhere. bind checks each child in a fixed order and stops at the first absent one,
 * so a returned instance never holds a null looked-up view.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHeadLineVideoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final NestedScrollView layoutScrollview;

  @NonNull
  public final ConstraintLayout layoutSpecial;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final RecyclerView recyclerViewSpecial;

  @NonNull
  public final RecyclerView rvVideoList;

  /**
   * Refers to the root view itself rather than a separate child, and equals getRoot().
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHeadLineVideoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView layoutScrollview, @NonNull ConstraintLayout layoutSpecial,
      @NonNull LinearLayout layoutTab, @NonNull RecyclerView recyclerViewSpecial,
      @NonNull RecyclerView rvVideoList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutScrollview = layoutScrollview;
    this.layoutSpecial = layoutSpecial;
    this.layoutTab = layoutTab;
    this.recyclerViewSpecial = recyclerViewSpecial;
    this.rvVideoList = rvVideoList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadLineVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadLineVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // requires. Attaching is done by hand below, and a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.fragment_head_line_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadLineVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported: if both rv_video_list and viewPager are missing,
    // the message names rv_video_list.
    missingId: {
      id = R.id.layout_scrollview;
      NestedScrollView layoutScrollview = rootView.findViewById(id);
      if (layoutScrollview == null) {
        break missingId;
      }

      id = R.id.layout_special;
      ConstraintLayout layoutSpecial = rootView.findViewById(id);
      if (layoutSpecial == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      LinearLayout layoutTab = rootView.findViewById(id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.recycler_view_special;
      RecyclerView recyclerViewSpecial = rootView.findViewById(id);
      if (recyclerViewSpecial == null) {
        break missingId;
      }

      id = R.id.rv_video_list;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a SmartRefreshLayout.
      // It runs after five lookups, so a wrong root that also lacks layout_scrollview reports that
      // missing id instead.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHeadLineVideoBinding(((SmartRefreshLayout) rootView), layoutScrollview,
          layoutSpecial, layoutTab, recyclerViewSpecial, rvVideoList, smartRefreshLayout, tabLayout,
          viewPager);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
