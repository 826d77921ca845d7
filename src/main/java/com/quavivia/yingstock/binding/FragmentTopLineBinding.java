/*
 * Binds fragment_top_line, whose LinearLayout root holds a TabLayout, a plain View kept as
 * statusBarView, and a ViewPager. Both inflate overloads build the tree and pass it to bind. bind
 * looks up three ids, two given as literal integers and one from another package's R class, and
 * throws a NullPointerException naming the first one not found.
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

/**
 * A view binding for layout file {@code R.layout.fragment_top_line}.
 */
public final class FragmentTopLineBinding implements ViewBinding {
  private final LinearLayout root;

  public final TabLayout tabLayout;

  public final View statusBarView;

  public final ViewPager viewPager;

  private FragmentTopLineBinding(LinearLayout root, TabLayout tabLayout, View statusBarView,
      ViewPager viewPager) {
    this.root = root;
    this.tabLayout = tabLayout;
    this.statusBarView = statusBarView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTopLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. Attachment is a separate addView when attachToParent is
    // true, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_top_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopLineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // A literal id passes through the same null check and reporting path as the symbolic ids.
      id = 2131298452;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The id comes from com.quavivia.plhb.R, and it is kept as a plain View, so any view type is
      // accepted.
      id = com.quavivia.plhb.R.id.view_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = 2131299675;
      // The ViewPager type is inferred from the assignment, so a view of another class under this
      // id throws ClassCastException.
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTopLineBinding((LinearLayout) rootView, tabLayout, statusBarView,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
