/*
 * Binds the activity_predicate layout, a LinearLayout root holding a tab layout and a view pager,
 * into typed fields. bind checks the two child IDs in order and throws on the first missing one.
 * The inflate overloads inflate the layout without attaching it and then delegate to bind.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public final class PredicateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as the root view, because bind assigns the cast root rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private PredicateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.content = content;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added to the parent afterwards only on request; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_predicate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredicateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup happens here, so this step cannot break out of the block. A root that is not a
      // LinearLayout throws ClassCastException before any ID is checked.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // view_pager is resolved from com.alrevel.share.R.
      id = com.alrevel.share.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new PredicateBinding((LinearLayout) rootView, content, tabLayout, viewPager);
    }
    // id still holds the ID of whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
