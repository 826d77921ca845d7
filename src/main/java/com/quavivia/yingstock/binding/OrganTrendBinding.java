/*
 * Wraps the activity_organ_trend layout, whose root is a LinearLayout, in an object that holds the
 * root and four children: an app bar, a coordinator, a tab strip and a pager. inflate hands the
 * inflated root to bind, which looks up the children in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public final class OrganTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Not a child: bind sets it to the root view itself, so container and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private OrganTrendBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout container,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout's own root; with attachToParent
    // true the root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_organ_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganTrendBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinator_layout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // container is taken from the root without a lookup, so it sets no id and cannot trigger the
      // missing-view error; a root that is not a LinearLayout throws ClassCastException here,
      // before tabLayout is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      // view_pager comes from com.alrevel.share's R class, not the app's own.
      id = com.alrevel.share.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(com.alrevel.share.R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new OrganTrendBinding((LinearLayout) rootView, appBar, coordinatorLayout, container,
          tabLayout, viewPager);
    }
    // Reached only by a break; id holds the id of the failed lookup, which is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
