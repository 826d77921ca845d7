/*
 * Wraps the activity_rank_detail layout, a LinearLayout root holding a top bar and a ranked stock
 * list component, as a ViewBinding. inflate creates the views and hands the root to bind. bind
 * looks up rank_stock_list, then top_bar, and throws a NullPointerException naming whichever was
 * missing first.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.quavivia.yingstock.xigua.component.quote.SHSZRankStockListComponent;

public final class RankDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SHSZRankStockListComponent rankStockList;

  @NonNull
  public final CommonTopBarComponent topBar;

  private RankDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SHSZRankStockListComponent rankStockList, @NonNull CommonTopBarComponent topBar) {
    this.rootView = rootView;
    this.rankStockList = rankStockList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its own root, and it is
    // added to parent only on request. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // findViewById searches rootView and its descendants, so both components may sit at any depth.
    // The order of the checks decides which id is reported when several are absent.
    missingId: {
      id = R.id.rank_stock_list;
      SHSZRankStockListComponent rankStockList = rootView.findViewById(id);
      if (rankStockList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new RankDetailBinding((LinearLayout) rootView, rankStockList, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
