/*
 * Holds typed references to the views of a layout built around a refresh wrapper, a RecyclerView
 * list, an empty-state component and a horizontally scrolling header, so callers reach them
 * without repeated lookups. Both inflate methods build the view tree from the layout resource and
 * pass its root to bind. bind finds each required child by id, and the private constructor only
 * stores what bind found. The fields point at the same live view instances the tree holds, so a
 * change made through a field shows in that tree. getRoot returns the top LinearLayout, which the
 * caller must add to a parent itself unless inflate was asked to attach it.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.component.JPBEmptyViewComponent;
import com.quavivia.pbase.widget.JPBIconFontTextView;
import com.quavivia.pbase.widget.JPBSyncHScrollView;
import com.quavivia.plhb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DailyLonghubangStockListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout tabHeaderParent;

  @NonNull
  public final JPBEmptyViewComponent emptyView;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final JPBIconFontTextView rightMoreArrow;

  @NonNull
  public final LinearLayout tabHeaderContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView stockList;

  @NonNull
  public final JPBSyncHScrollView scrollTabHeader;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final View gapLine;

  @NonNull
  public final View shadow;

  private DailyLonghubangStockListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout tabHeaderParent, @NonNull JPBEmptyViewComponent emptyView,
      @NonNull FrameLayout headerContainer, @NonNull JPBIconFontTextView rightMoreArrow,
      @NonNull LinearLayout tabHeaderContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView stockList, @NonNull JPBSyncHScrollView scrollTabHeader,
      @NonNull TextView stockNameText, @NonNull View gapLine, @NonNull View shadow) {
    this.rootView = rootView;
    this.tabHeaderParent = tabHeaderParent;
    this.emptyView = emptyView;
    this.headerContainer = headerContainer;
    this.rightMoreArrow = rightMoreArrow;
    this.tabHeaderContainer = tabHeaderContainer;
    this.refreshLayout = refreshLayout;
    this.stockList = stockList;
    this.scrollTabHeader = scrollTabHeader;
    this.stockNameText = stockNameText;
    this.gapLine = gapLine;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyLonghubangStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's own layout_* attributes get no parent to
    // build params from, and the tree comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyLonghubangStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent is passed only so the root's
    // layout params are generated from it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.jpl_component_daily_long_hu_bang_stock_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if an id is missing the exception is thrown while
    // the root is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static DailyLonghubangStockListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each lookup sets id before searching, so a break carries exactly that id out. The order of
    // these lookups decides which id is reported when several are absent.
    missingId: {
      id = R.id.clTabHeaderParentContainer;
      // findViewById also checks the root itself and searches all descendants, returning the first
      // match, so an id used twice in the tree yields the earlier one.
      ConstraintLayout tabHeaderParent = rootView.findViewById(id);
      if (tabHeaderParent == null) {
        break missingId;
      }

      id = R.id.cpEmptyView;
      JPBEmptyViewComponent emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.flHeaderContainer;
      FrameLayout headerContainer = rootView.findViewById(id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iftRightMoreArrow;
      JPBIconFontTextView rightMoreArrow = rootView.findViewById(id);
      if (rightMoreArrow == null) {
        break missingId;
      }

      id = R.id.llTabHeaderContainer;
      LinearLayout tabHeaderContainer = rootView.findViewById(id);
      if (tabHeaderContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvStockList;
      RecyclerView stockList = rootView.findViewById(id);
      if (stockList == null) {
        break missingId;
      }

      id = R.id.scrollTabHeader;
      JPBSyncHScrollView scrollTabHeader = rootView.findViewById(id);
      if (scrollTabHeader == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      TextView stockNameText = rootView.findViewById(id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.view_gap_line;
      View gapLine = rootView.findViewById(id);
      if (gapLine == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the layout's root to be
      // a LinearLayout, otherwise a ClassCastException is thrown here.
      return new DailyLonghubangStockListBinding((LinearLayout) rootView, tabHeaderParent,
          emptyView, headerContainer, rightMoreArrow, tabHeaderContainer, refreshLayout, stockList,
          scrollTabHeader, stockNameText, gapLine, shadow);
    }
    // getResourceName turns the saved id into its package:type/entry form; for example, a layout
    // lacking refreshLayout gives a message ending in id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an absent
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
