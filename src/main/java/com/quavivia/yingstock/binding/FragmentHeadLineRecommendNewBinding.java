/*
 * Holds typed references to the views of the fragment_head_line_recommend_new layout, whose root
 * must be a SmartRefreshLayout. Either inflate overload creates the layout and passes its root to
 * bind, and bind can also be called alone on a root inflated elsewhere. bind looks up each
 * required child by id and builds an instance through the private constructor. All fields are
 * final and set once, and a missing child makes bind throw rather than return a partial binding.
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

public final class FragmentHeadLineRecommendNewBinding implements ViewBinding {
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
  public final RecyclerView rvArticleList;

  /**
   * This is not a child lookup: bind fills it with the root itself, so this field and getRoot()
   * return one instance.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentHeadLineRecommendNewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView layoutScrollview, @NonNull ConstraintLayout layoutSpecial,
      @NonNull LinearLayout layoutTab, @NonNull RecyclerView recyclerViewSpecial,
      @NonNull RecyclerView rvArticleList, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull View viewStatusBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutScrollview = layoutScrollview;
    this.layoutSpecial = layoutSpecial;
    this.layoutTab = layoutTab;
    this.recyclerViewSpecial = recyclerViewSpecial;
    this.rvArticleList = rvArticleList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tabLayout = tabLayout;
    this.viewStatusBar = viewStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeadLineRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeadLineRecommendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the returned view as the layout root, which
    // bind needs, while the parent still supplies layout params. A null parent with attachToParent
    // true throws from addView.
    View root = inflater.inflate(R.layout.fragment_head_line_recommend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeadLineRecommendNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the throw below. Lookups run in a fixed order, so only the first missing id is
    // reported.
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

      id = R.id.rv_article_list;
      RecyclerView rvArticleList = rootView.findViewById(id);
      if (rvArticleList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a SmartRefreshLayout, for example
      // when bind is given a child view.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id comes from com.quavivia.plhb.R, not from this package's R, so the layout must use
      // that id for the status bar view.
      id = com.quavivia.plhb.R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentHeadLineRecommendNewBinding(((SmartRefreshLayout) rootView),
          layoutScrollview, layoutSpecial, layoutTab, recyclerViewSpecial, rvArticleList,
          smartRefreshLayout, tabLayout, viewStatusBar, viewPager);
    }
    // getResourceName gives the package:type/entry form, so a missing layout_special produces a
    // message ending in ":id/layout_special".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
