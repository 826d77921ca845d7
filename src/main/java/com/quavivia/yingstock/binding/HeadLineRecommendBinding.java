/*
 * Wraps the head-line recommend layout, rooted at a SmartRefreshLayout. It exposes the scroll
 * view, two container layouts, two RecyclerViews, a TabLayout, a ViewPager and the refresh layout
 * itself. inflate creates the tree and passes it to bind, which looks up the seven child views by
 * id in a fixed order and calls the constructor only once all are found. The refresh layout is not
 * looked up: it is the root, cast, so refreshLayout and getRoot return the same object. Fields are
 * final and set once in the constructor.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class HeadLineRecommendBinding implements ViewBinding {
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

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private HeadLineRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull NestedScrollView layoutScrollview, @NonNull ConstraintLayout layoutSpecial,
      @NonNull LinearLayout layoutTab, @NonNull RecyclerView recyclerViewSpecial,
      @NonNull RecyclerView rvArticleList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layoutScrollview = layoutScrollview;
    this.layoutSpecial = layoutSpecial;
    this.layoutTab = layoutTab;
    this.recyclerViewSpecial = recyclerViewSpecial;
    this.rvArticleList = rvArticleList;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadLineRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the root's layout_ attributes are then not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadLineRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params, since the inflater is told not to attach.
    // Attaching is done by addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_head_line_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadLineRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The lookup order decides which id the exception names when several views are absent: the
      // first in this sequence wins.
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

      // Taken from the root between lookups, so it needs no null check. A root of another type
      // fails here with ClassCastException before the tab and pager lookups run.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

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

      // Arguments follow the constructor's parameter order. Two values share the type RecyclerView
      // and two share SmartRefreshLayout, so swapping them would still compile but wire the wrong
      // views to the fields.
      return new HeadLineRecommendBinding((SmartRefreshLayout) rootView, layoutScrollview,
          layoutSpecial, layoutTab, recyclerViewSpecial, rvArticleList, refreshLayout, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
