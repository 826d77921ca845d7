/*
 * Binds the master screen: a TabLayout, a status bar view and a ViewPager under a LinearLayout
 * root. Both inflate overloads build fragment_new_master and defer to bind. bind resolves the
 * three children in order, using ids from two R classes, and throws naming the first id not found.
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

public final class FragmentNewMasterBinding implements ViewBinding {

  @NonNull private final LinearLayout rootLayout;

  @NonNull public final TabLayout tabLayout;

  /**
   * Declared as plain View, so any view type carrying that id is accepted.
   */
  @NonNull public final View statusBarView;

  @NonNull public final ViewPager viewPager;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private FragmentNewMasterBinding(@NonNull LinearLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull View statusBarView, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_new_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMasterBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the code after the block knows which view was absent.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id comes from com.quavivia.plhb.R, not this package's R. The layout must carry that
      // same id for the lookup to succeed.
      id = com.quavivia.plhb.R.id.view_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; any other root type throws
      // ClassCastException.
      return new FragmentNewMasterBinding((LinearLayout) rootView, tabLayout, statusBarView,
          viewPager);
    }
    // If the status bar view is the one missing, the name reported is the one for the plhb id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
