/*
 * Binds the activity_quote_funds_detail layout into typed fields for a back container, a space
 * view, a tab strip, a title, a status-bar view and a pager. It resolves the same six IDs in the
 * same order as PlateDetailBinding, except that the view under the space ID is typed as Space.
 * bind is reached directly or through the inflate overloads. It returns only when all six children
 * exist, and otherwise throws naming the first missing one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public final class QuoteFundsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  /**
   * The view under R.id.space must be an android.widget.Space here; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TabLayout tabQuoteFunds;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager vpQuoteFunds;

  private QuoteFundsDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull Space space, @NonNull TabLayout tabQuoteFunds, @NonNull TextView tvTitle,
      @NonNull View viewStatusBar, @NonNull ViewPager vpQuoteFunds) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.space = space;
    this.tabQuoteFunds = tabQuoteFunds;
    this.tvTitle = tvTitle;
    this.viewStatusBar = viewStatusBar;
    this.vpQuoteFunds = vpQuoteFunds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuoteFundsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuoteFundsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; when attachToParent is true it is added to parent
    // afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_quote_funds_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuoteFundsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block always reports the view
    // that was just found to be null.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tab_quote_funds;
      TabLayout tabQuoteFunds = rootView.findViewById(id);
      if (tabQuoteFunds == null) {
        break missingId;
      }

      // tv_title and view_status_bar take their IDs from other modules' R classes, so those IDs
      // are defined in those modules' resources, not this one's.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.quavivia.plhb.R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.vp_quote_funds;
      ViewPager vpQuoteFunds = rootView.findViewById(id);
      if (vpQuoteFunds == null) {
        break missingId;
      }

      return new QuoteFundsDetailBinding((LinearLayout) rootView, flBack, space, tabQuoteFunds,
          tvTitle, viewStatusBar, vpQuoteFunds);
    }
    // Converts the failed ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
