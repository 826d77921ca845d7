/*
 * Binds the factivity_featured_strategy_detail screen layout and exposes its app bar, collapsing
 * header, scroll and refresh containers, list, top bar, empty-state component and text labels as
 * final fields. inflate creates the view tree and hands its root to bind. bind resolves
 * twenty-four child views by id in a fixed order. It either builds the holder or throws naming the
 * first id it could not find. The holder keeps only the references passed to its constructor.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.select.CFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FeaturedStrategyDetailBinding implements ViewBinding {
  /**
   * The inflated FrameLayout root, returned by getRoot; every other field is a view found by
   * searching from it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Found under the id cp_empty_view, which differs from the field name; renaming that id in the
   * layout means changing the lookup in bind.
   */
  @NonNull
  public final EmptyViewComponent emptyView;

  /**
   * Found under the id ctl_header.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final IconFontTextView iconFontView;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final CFlowLayout flowLayout;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under the id view_title_bar.
   */
  @NonNull
  public final CommonTopBarComponent topBar;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvDescribeTips;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvStockZdf;

  /**
   * tvLabel7 through tvLabel9 come from ids prefixed view_ rather than tv_ like the other labels.
   */
  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvLabel8;

  @NonNull
  public final TextView tvLabel9;

  private FeaturedStrategyDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EmptyViewComponent emptyView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull IconFontTextView iconFontView, @NonNull LinearLayout layoutFirst,
      @NonNull CFlowLayout flowLayout, @NonNull LinearLayout layoutSecond,
      @NonNull LinearLayout layoutThird, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull CommonTopBarComponent topBar, @NonNull TextView tvLabel1,
      @NonNull TextView tvDescribeTips, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabel4, @NonNull TextView tvLabel5, @NonNull TextView tvLabel6,
      @NonNull TextView tvStockZdf, @NonNull TextView tvLabel7, @NonNull TextView tvLabel8,
      @NonNull TextView tvLabel9) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyView = emptyView;
    this.collapsingToolbar = collapsingToolbar;
    this.iconFontView = iconFontView;
    this.layoutFirst = layoutFirst;
    this.flowLayout = flowLayout;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvLabel1 = tvLabel1;
    this.tvDescribeTips = tvDescribeTips;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvStockZdf = tvStockZdf;
    this.tvLabel7 = tvLabel7;
    this.tvLabel8 = tvLabel8;
    this.tvLabel9 = tvLabel9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedStrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment, so the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedStrategyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching. That makes inflate return the layout root
    // itself rather than parent, and bind needs the root for its cast.
    View root = inflater.inflate(R.layout.factivity_featured_strategy_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedStrategyDetailBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each successful lookup falls through to the next. A break skips the return and lands on the
    // throw below, and every break sets id first.
    missingId: {
      // If an id appears more than once in the tree, findViewById returns the first match, so only
      // one of those views is bound.
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        id = R.id.app_bar_layout;
        break missingId;
      }

      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        id = R.id.coordinator_layout;
        break missingId;
      }

      // findViewById is generic. A view found under this id but of another class fails with
      // ClassCastException at this assignment, not with the missing-view error below.
      EmptyViewComponent emptyView = rootView.findViewById(R.id.cp_empty_view);
      if (emptyView == null) {
        id = R.id.cp_empty_view;
        break missingId;
      }

      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(R.id.ctl_header);
      if (collapsingToolbar == null) {
        id = R.id.ctl_header;
        break missingId;
      }

      IconFontTextView iconFontView = rootView.findViewById(R.id.icon_font_view);
      if (iconFontView == null) {
        id = R.id.icon_font_view;
        break missingId;
      }

      LinearLayout layoutFirst = rootView.findViewById(R.id.layout_first);
      if (layoutFirst == null) {
        id = R.id.layout_first;
        break missingId;
      }

      // Found under layout_flow_layout, and it must be a CFlowLayout or a subclass.
      CFlowLayout flowLayout = rootView.findViewById(R.id.layout_flow_layout);
      if (flowLayout == null) {
        id = R.id.layout_flow_layout;
        break missingId;
      }

      LinearLayout layoutSecond = rootView.findViewById(R.id.layout_second);
      if (layoutSecond == null) {
        id = R.id.layout_second;
        break missingId;
      }

      LinearLayout layoutThird = rootView.findViewById(R.id.layout_third);
      if (layoutThird == null) {
        id = R.id.layout_third;
        break missingId;
      }

      NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        id = R.id.scroll_view;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.smart_refresh_layout);
      if (refreshLayout == null) {
        id = R.id.smart_refresh_layout;
        break missingId;
      }

      // Found under the id view_recycler.
      RecyclerView recyclerView = rootView.findViewById(R.id.view_recycler);
      if (recyclerView == null) {
        id = R.id.view_recycler;
        break missingId;
      }

      CommonTopBarComponent topBar = rootView.findViewById(R.id.view_title_bar);
      if (topBar == null) {
        id = R.id.view_title_bar;
        break missingId;
      }

      TextView tvLabel1 = rootView.findViewById(R.id.tv_label1);
      if (tvLabel1 == null) {
        id = R.id.tv_label1;
        break missingId;
      }

      TextView tvDescribeTips = rootView.findViewById(R.id.tv_describe_tips);
      if (tvDescribeTips == null) {
        id = R.id.tv_describe_tips;
        break missingId;
      }

      TextView tvLabel2 = rootView.findViewById(R.id.tv_label2);
      if (tvLabel2 == null) {
        id = R.id.tv_label2;
        break missingId;
      }

      TextView tvLabel3 = rootView.findViewById(R.id.tv_label3);
      if (tvLabel3 == null) {
        id = R.id.tv_label3;
        break missingId;
      }

      TextView tvLabel4 = rootView.findViewById(R.id.tv_label4);
      if (tvLabel4 == null) {
        id = R.id.tv_label4;
        break missingId;
      }

      TextView tvLabel5 = rootView.findViewById(R.id.tv_label5);
      if (tvLabel5 == null) {
        id = R.id.tv_label5;
        break missingId;
      }

      TextView tvLabel6 = rootView.findViewById(R.id.tv_label6);
      if (tvLabel6 == null) {
        id = R.id.tv_label6;
        break missingId;
      }

      // tvStockZdf is checked between tvLabel6 and tvLabel7, so when several ids are missing, its
      // absence is reported before any of the later labels.
      TextView tvStockZdf = rootView.findViewById(R.id.tv_stock_zdf);
      if (tvStockZdf == null) {
        id = R.id.tv_stock_zdf;
        break missingId;
      }

      TextView tvLabel7 = rootView.findViewById(R.id.view_label7);
      if (tvLabel7 == null) {
        id = R.id.view_label7;
        break missingId;
      }

      TextView tvLabel8 = rootView.findViewById(R.id.view_label8);
      if (tvLabel8 == null) {
        id = R.id.view_label8;
        break missingId;
      }

      TextView tvLabel9 = rootView.findViewById(R.id.view_label9);
      if (tvLabel9 == null) {
        id = R.id.view_label9;
        break missingId;
      }

      // The argument order must match the constructor's parameters exactly. Most are TextView, so
      // swapping two labels would still compile and silently bind the wrong views.
      return new FeaturedStrategyDetailBinding((FrameLayout) rootView, appBarLayout,
          coordinatorLayout, emptyView, collapsingToolbar, iconFontView, layoutFirst, flowLayout,
          layoutSecond, layoutThird, scrollView, refreshLayout, recyclerView, topBar, tvLabel1,
          tvDescribeTips, tvLabel2, tvLabel3, tvLabel4, tvLabel5, tvLabel6, tvStockZdf, tvLabel7,
          tvLabel8, tvLabel9);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message; for example, a missing scroll view is reported by
    // its scroll_view entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time, not later when a
    // field is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
