/*
 * Gives typed, null-checked access to the 19 child views of layout_abnormal_stock once that layout
 * has been inflated into a caller's parent. inflate adds the layout's views straight into the
 * given parent and then hands that parent to bind. bind looks up each id under it in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. Here the root is
 * not a view this class creates: it is whatever view was passed in, so getRoot returns the
 * caller's parent. Every field is final and set once in the private constructor, so a binding
 * object only exists when all 19 views were found.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.MarketChangeChartView;
import com.quavivia.yingstock.business.widget.IconFontTextView;

import java.util.Objects;

public final class AbnormalStockBinding implements ViewBinding {
  /**
   * All lookups were done under this view; after inflate it is the caller's parent, so it can also
   * hold children that do not come from this layout.
   */
  private final View rootView;

  /**
   * Looked up with R.id.g_empry, so the layout must use that exact id for this group.
   */
  public final Group groupEmpty;

  public final Group groupMore;

  public final IconFontTextView iconMore;

  public final ImageView ivEmpty;

  public final LinearLayout layoutDp;

  public final ConstraintLayout layoutGg;

  public final ConstraintLayout llAbnormalMore;

  public final RecyclerView rvAbnormalStock;

  public final RecyclerView rvYd;

  public final TextView tvEmpty;

  public final TextView tvGgydAll;

  public final TextView tvGgydMore;

  public final TextView tvGgydSelf;

  public final TextView tvYdDp;

  public final TextView tvYdGg;

  public final View vBottomDp;

  public final View vBottomGg;

  public final View vEmpty;

  /**
   * MarketChangeChartView is a project view type; bind requires it like every other field, so a
   * layout without it cannot be bound.
   */
  public final MarketChangeChartView viewMarketChange;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so none of these
   * arguments is ever null.
   */
  private AbnormalStockBinding(View rootView, Group groupEmpty, Group groupMore,
      IconFontTextView iconMore, ImageView ivEmpty, LinearLayout layoutDp,
      ConstraintLayout layoutGg, ConstraintLayout llAbnormalMore, RecyclerView rvAbnormalStock,
      RecyclerView rvYd, TextView tvEmpty, TextView tvGgydAll, TextView tvGgydMore,
      TextView tvGgydSelf, TextView tvYdDp, TextView tvYdGg, View vBottomDp, View vBottomGg,
      View vEmpty, MarketChangeChartView viewMarketChange) {
    this.rootView = rootView;
    this.groupEmpty = groupEmpty;
    this.groupMore = groupMore;
    this.iconMore = iconMore;
    this.ivEmpty = ivEmpty;
    this.layoutDp = layoutDp;
    this.layoutGg = layoutGg;
    this.llAbnormalMore = llAbnormalMore;
    this.rvAbnormalStock = rvAbnormalStock;
    this.rvYd = rvYd;
    this.tvEmpty = tvEmpty;
    this.tvGgydAll = tvGgydAll;
    this.tvGgydMore = tvGgydMore;
    this.tvGgydSelf = tvGgydSelf;
    this.tvYdDp = tvYdDp;
    this.tvYdGg = tvYdGg;
    this.vBottomDp = vBottomDp;
    this.vBottomGg = vBottomGg;
    this.vEmpty = vEmpty;
    this.viewMarketChange = viewMarketChange;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the new views to a non-null parent. That is
   * why parent is checked first and why bind runs on parent rather than on one inflated view. A
   * null parent fails at once with a NullPointerException whose message is "parent", before
   * anything is inflated.
   */
  public static AbnormalStockBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_abnormal_stock, parent);
    return bind(parent);
  }

  public static AbnormalStockBinding bind(View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, so control only
    // reaches the throw below when a view is missing. The checks run top to bottom: if tv_empty
    // and tv_ggyd_all are both absent, the message names tv_empty and the later ids are never
    // examined.
    missingId: {
      id = R.id.g_empry;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type on assignment. A view with the right id but the wrong class therefore throws
      // ClassCastException here instead of reaching the null check.
      Group groupEmpty = rootView.findViewById(R.id.g_empry);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.g_more;
      Group groupMore = rootView.findViewById(R.id.g_more);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.icon_more;
      IconFontTextView iconMore = rootView.findViewById(R.id.icon_more);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.layout_dp;
      LinearLayout layoutDp = rootView.findViewById(R.id.layout_dp);
      if (layoutDp == null) {
        break missingId;
      }

      id = R.id.layout_gg;
      ConstraintLayout layoutGg = rootView.findViewById(R.id.layout_gg);
      if (layoutGg == null) {
        break missingId;
      }

      id = R.id.ll_abnormal_more;
      ConstraintLayout llAbnormalMore = rootView.findViewById(R.id.ll_abnormal_more);
      if (llAbnormalMore == null) {
        break missingId;
      }

      id = R.id.rv_abnormal_stock;
      RecyclerView rvAbnormalStock = rootView.findViewById(R.id.rv_abnormal_stock);
      if (rvAbnormalStock == null) {
        break missingId;
      }

      id = R.id.rv_yd;
      RecyclerView rvYd = rootView.findViewById(R.id.rv_yd);
      if (rvYd == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_ggyd_all;
      TextView tvGgydAll = rootView.findViewById(R.id.tv_ggyd_all);
      if (tvGgydAll == null) {
        break missingId;
      }

      id = R.id.tv_ggyd_more;
      TextView tvGgydMore = rootView.findViewById(R.id.tv_ggyd_more);
      if (tvGgydMore == null) {
        break missingId;
      }

      id = R.id.tv_ggyd_self;
      TextView tvGgydSelf = rootView.findViewById(R.id.tv_ggyd_self);
      if (tvGgydSelf == null) {
        break missingId;
      }

      id = R.id.tv_yd_dp;
      TextView tvYdDp = rootView.findViewById(R.id.tv_yd_dp);
      if (tvYdDp == null) {
        break missingId;
      }

      id = R.id.tv_yd_gg;
      TextView tvYdGg = rootView.findViewById(R.id.tv_yd_gg);
      if (tvYdGg == null) {
        break missingId;
      }

      id = R.id.v_bottom_dp;
      View vBottomDp = rootView.findViewById(R.id.v_bottom_dp);
      if (vBottomDp == null) {
        break missingId;
      }

      id = R.id.v_bottom_gg;
      View vBottomGg = rootView.findViewById(R.id.v_bottom_gg);
      if (vBottomGg == null) {
        break missingId;
      }

      id = R.id.v_empty;
      View vEmpty = rootView.findViewById(R.id.v_empty);
      if (vEmpty == null) {
        break missingId;
      }

      id = R.id.view_market_change;
      MarketChangeChartView viewMarketChange = rootView.findViewById(R.id.view_market_change);
      if (viewMarketChange == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. Six of the arguments are TextViews and several
      // share other types, so two of them swapped would still compile but would bind the wrong
      // views; the order must match the constructor's parameters.
      return new AbnormalStockBinding(rootView, groupEmpty, groupMore, iconMore, ivEmpty, layoutDp,
          layoutGg, llAbnormalMore, rvAbnormalStock, rvYd, tvEmpty, tvGgydAll, tvGgydMore,
          tvGgydSelf, tvYdDp, tvYdGg, vBottomDp, vBottomGg, vEmpty, viewMarketChange);
    }
    // getResourceName turns the numeric id back into its full resource name, so the exception text
    // ends in something like id/tv_empty rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
