/*
 * Wraps the R.layout.fragment_home_master_list layout and gives typed access to a TabLayout and a
 * ViewPager under a LinearLayout root. inflate builds the tree and calls bind, which looks up both
 * ids in order and throws a NullPointerException naming the first one not found.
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

public final class FragmentHomeMasterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabMasterName;

  @NonNull
  public final ViewPager vpMaster;

  private FragmentHomeMasterListBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabMasterName, @NonNull ViewPager vpMaster) {
    this.rootView = rootView;
    this.tabMasterName = tabMasterName;
    this.vpMaster = vpMaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMasterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMasterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_home_master_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMasterListBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the id of the failing lookup out of this block. tab_master_name is checked
    // before vp_master, so when both are missing the message names tab_master_name.
    missingId: {
      id = R.id.tab_master_name;
      TabLayout tabMasterName = rootView.findViewById(R.id.tab_master_name);
      if (tabMasterName == null) {
        break missingId;
      }

      id = R.id.vp_master;
      ViewPager vpMaster = rootView.findViewById(R.id.vp_master);
      if (vpMaster == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-id message.
      return new FragmentHomeMasterListBinding((LinearLayout) rootView, tabMasterName, vpMaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
