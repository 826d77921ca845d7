/*
 * Holds typed references to the views of the activity_plate_detail layout: a back container, a
 * text view under the space ID, a tab strip, a title, a status-bar view and a pager. Callers
 * either call one of the two inflate overloads, which end in bind, or call bind directly on a root
 * that is already inflated. bind looks up every child and fails fast with a NullPointerException
 * naming the first ID it cannot find. The root must be a LinearLayout, because bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public final class PlateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Looked up under R.id.space but typed as TextView here, so the view carrying that ID in this
   * layout must be a TextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView spaceView;

  @NonNull
  public final TabLayout tabQuoteFunds;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager vpQuoteFunds;

  private PlateDetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull TextView spaceView, @NonNull TabLayout tabQuoteFunds, @NonNull TextView tvTitle,
      @NonNull View viewStatusBar, @NonNull ViewPager vpQuoteFunds) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.spaceView = spaceView;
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
  public static PlateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout's
    // own root and not the parent. When attachToParent is true the root is added afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_plate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break leaves it pointing at exactly the
    // view that was null. Lookups run in field order, and only the first missing view is reported.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.space;
      TextView spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tab_quote_funds;
      TabLayout tabQuoteFunds = rootView.findViewById(id);
      if (tabQuoteFunds == null) {
        break missingId;
      }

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

      return new PlateDetailBinding((LinearLayout) rootView, flBack, spaceView, tabQuoteFunds,
          tvTitle, viewStatusBar, vpQuoteFunds);
    }
    // Turns the numeric ID into its full resource name of the form package:id/entry, for example
    // one ending in id/fl_back when the back container is absent, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
