/*
 * Binds a two-part layout: a TabLayout above a ViewPager, both children of a LinearLayout root.
 * inflate builds fragment_new_master_list and hands the root to bind. bind checks tab_master_name,
 * then vp_master_article_list, and throws naming whichever is missing first.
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

public final class FragmentNewMasterListBinding implements ViewBinding {

  @NonNull private final LinearLayout rootLayout;

  /**
   * Found under tab_master_name.
   */
  @NonNull public final TabLayout tabLayout;

  /**
   * Found under vp_master_article_list.
   */
  @NonNull public final ViewPager articleViewPager;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private FragmentNewMasterListBinding(@NonNull LinearLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager articleViewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.articleViewPager = articleViewPager;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewMasterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMasterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root; when attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_new_master_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMasterListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path reports the right one.
    missingId: {
      id = R.id.tab_master_name;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_master_article_list;
      ViewPager articleViewPager = rootView.findViewById(id);
      if (articleViewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; another root type throws
      // ClassCastException.
      return new FragmentNewMasterListBinding((LinearLayout) rootView, tabLayout, articleViewPager);
    }
    // Reached only through a break, with id holding the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
