/*
 * Binds the history screen layout: under a ConstraintLayout root, a CommonTopBarComponent, a
 * TabLayout, a divider View and a ViewPager. inflate builds the tree and passes it to bind, which
 * checks the four IDs in order, throws a NullPointerException naming the first absent one, and
 * otherwise returns a binding whose fields all refer into that one tree.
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

public final class HistoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBarComponent topBarComponent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found by the v_line ID and held as a plain View, so bind accepts any view class there.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ViewPager viewPager;

  private HistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarComponent topBarComponent, @NonNull TabLayout tabLayout,
      @NonNull View dividerView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.topBarComponent = topBarComponent;
    this.tabLayout = tabLayout;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; bind relies on
    // that root being a ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // With top_bar_component and tab_layout present but v_line absent, id equals R.id.v_line when
    // the break runs, so view_pager is never searched.
    missingId: {
      id = R.id.top_bar_component;
      CommonTopBarComponent topBarComponent = rootView.findViewById(R.id.top_bar_component);
      if (topBarComponent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_line;
      View dividerView = rootView.findViewById(R.id.v_line);
      if (dividerView == null) {
        break missingId;
      }

      // This ID comes from the com.alrevel.share R class, so the ViewPager must carry that module's
      // ID.
      id = com.alrevel.share.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(com.alrevel.share.R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new HistoryActivityBinding((ConstraintLayout) rootView, topBarComponent, tabLayout,
          dividerView, viewPager);
    }
    // Reached only through a break; getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
