/*
 * Binds the activity_quote_pager layout, a LinearLayout root holding a back container, a tab
 * strip, a status-bar view and a view pager, into typed fields. The inflate overloads inflate the
 * layout detached, optionally add it to a parent and pass the root to bind. bind checks the four
 * children in order and throws on the first one missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public final class QuotePagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Bound from R.id.tab_title and typed as the Material TabLayout, so the view under that ID must
   * be a TabLayout.
   */
  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager viewPager;

  private QuotePagerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull TabLayout tabTitle, @NonNull View viewStatusBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.tabTitle = tabTitle;
    this.viewStatusBar = viewStatusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuotePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuotePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach the view; the root is added to parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_quote_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuotePagerBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup returns null, control leaves the block with id naming that view, and no later
    // lookups run.
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TabLayout tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      // view_status_bar is resolved from com.quavivia.plhb.R.
      id = com.quavivia.plhb.R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The pager ID is a literal integer rather than an R field, so the build does not regenerate
      // it when resources change.
      id = 2131299676;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new QuotePagerBinding((LinearLayout) rootView, flBack, tabTitle, viewStatusBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
