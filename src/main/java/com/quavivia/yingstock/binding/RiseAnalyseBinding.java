/*
 * Inflates activity_rise_analyse, whose root is a ConstraintLayout, and exposes its top bar, tab
 * strip, divider line view and ViewPager2 as typed fields. The inflate overloads produce the root
 * and pass it to bind. bind resolves the four children in order and throws a NullPointerException
 * naming the first id it could not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

public final class RiseAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTopBarComponent topBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final ViewPager2 viewPager;

  private RiseAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTopBarComponent topBar, @NonNull TabLayout tabLayout,
      @NonNull View lineView, @NonNull ViewPager2 viewPager) {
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
  public static RiseAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiseAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation keeps the returned root equal to the layout's own view.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rise_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiseAnalyseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The top bar is found by rise_top_bar; the other bindings here that expose a
      // CommonTopBarComponent use different ids.
      id = R.id.rise_top_bar;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.v_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The pager uses com.alrevel.share's view_pager id but is read as a ViewPager2. The view
      // carrying that id in this layout must be a ViewPager2, or the assignment throws
      // ClassCastException.
      id = com.alrevel.share.R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new RiseAnalyseBinding((ConstraintLayout) rootView, topBar, tabLayout, lineView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
