/*
 * Wraps the activity_plate_cloud layout in an object holding its ConstraintLayout root, a top bar
 * component, a TabLayout, a plain View and a ViewPager. inflate passes the root to bind, which
 * looks up the four children in order and throws a NullPointerException naming the first missing
 * id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

public final class PlateCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBarComponent topBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final ViewPager viewPager;

  private PlateCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarComponent topBar, @NonNull TabLayout tabLayout,
      @NonNull View lineView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tabLayout = tabLayout;
    this.lineView = lineView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind sees the layout's own root; attaching happens afterwards
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plate_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateCloudBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.common_top_bar;
      CommonTopBarComponent topBar = rootView.findViewById(R.id.common_top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View lineView = rootView.findViewById(R.id.v_line_1);
      if (lineView == null) {
        break missingId;
      }

      // The pager is found by a literal int id rather than a named constant; the same value goes
      // into id, so a failed lookup reports whatever name getResourceName finds for it.
      id = 2131299676;
      ViewPager viewPager = rootView.findViewById(2131299676);
      if (viewPager == null) {
        break missingId;
      }

      // Unchecked cast of the root: it must be a ConstraintLayout, or this throws
      // ClassCastException after all four lookups have succeeded.
      return new PlateCloudBinding((ConstraintLayout) rootView, topBar, tabLayout, lineView,
          viewPager);
    }
    // Reached only by a break, with id left at the failed lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
