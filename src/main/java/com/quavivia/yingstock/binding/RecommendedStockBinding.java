/*
 * Inflates activity_recommended_stock and exposes a back label, a tab strip, a pager and a status
 * bar placeholder view alongside the root. bind checks four child ids in order and throws a
 * NullPointerException naming the first absent one. rootLayout is not looked up but taken from the
 * root itself, so it and getRoot() are the same LinearLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

/**
 * Typed view references for activity_recommended_stock, with ids drawn from this app,
 * com.alrevel.share and com.libs.core.
 */
public final class RecommendedStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backText;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View statusBarView;

  private RecommendedStockBinding(@NonNull LinearLayout rootView, @NonNull TextView backText,
      @NonNull LinearLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.backText = backText;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation means bind receives the layout's own root, not parent. An
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recommended_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedStockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = com.alrevel.share.R.id.back_tv;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      // No id lookup happens here, so rootLayout can never take the missing-id path. The cast
      // throws ClassCastException if the root element is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // view_pager and back_tv are read from com.alrevel.share's R class, while tab_layout comes
      // from this app's. Each lookup succeeds only if the layout carries the id from the matching
      // class.
      id = com.alrevel.share.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      return new RecommendedStockBinding((LinearLayout) rootView, backText, rootLayout, tabLayout,
          viewPager, statusBarView);
    }
    // Reached only after a break, with id left at the failing lookup, so the message names exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
