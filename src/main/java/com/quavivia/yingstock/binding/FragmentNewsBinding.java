package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

/**
 * Binding for R.layout.fragment_news: a LinearLayout root holding a TabLayout and a ViewPager.
 */
@SuppressWarnings("all")
public final class FragmentNewsBinding implements ViewBinding {

  private final LinearLayout linearRoot;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  private FragmentNewsBinding(final LinearLayout linearRoot, final TabLayout tabLayout,
      final ViewPager viewPager) {
    this.linearRoot = linearRoot;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    return getLinearRoot();
  }

  public LinearLayout getLinearRoot() {
    return linearRoot;
  }

  public static FragmentNewsBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNewsBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNewsBinding bind(final View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tab_layout;
      final TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      // This uses the same shared com.alrevel.share.R id as the stock port binding. Here it must name
      // an androidx.viewpager ViewPager, not a ViewPager2. A view of the other type fails the
      // implicit cast with ClassCastException.
      id = com.alrevel.share.R.id.view_pager;
      final ViewPager viewPager = rootView.findViewById(com.alrevel.share.R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after both children have been found.
      return new FragmentNewsBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
