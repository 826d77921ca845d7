/*
 * Binds the fragment_self_manager_group_list layout: a LinearLayout root with a RecyclerView list
 * and a TextView. inflate builds the tree, attaches it if asked, and calls bind. bind requires
 * both views, checking the list first, and throws naming the first one it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FragmentSelfManagerGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelfStockGroupList;

  @NonNull
  public final TextView tvSelfCrateGroup;

  private FragmentSelfManagerGroupListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelfStockGroupList, @NonNull TextView tvSelfCrateGroup) {
    this.rootView = rootView;
    this.rvSelfStockGroupList = rvSelfStockGroupList;
    this.tvSelfCrateGroup = tvSelfCrateGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfManagerGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfManagerGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_self_manager_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfManagerGroupListBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block so the error names the missing
    // view.
    int id;
    missingId: {
      id = R.id.rv_self_stock_group_list;
      RecyclerView rvSelfStockGroupList = rootView.findViewById(id);
      if (rvSelfStockGroupList == null) {
        break missingId;
      }

      id = R.id.tv_self_crate_group;
      TextView tvSelfCrateGroup = rootView.findViewById(id);
      if (tvSelfCrateGroup == null) {
        break missingId;
      }

      // Both views were found; the root is cast, so the layout root must be a LinearLayout.
      return new FragmentSelfManagerGroupListBinding((LinearLayout) rootView, rvSelfStockGroupList,
          tvSelfCrateGroup);
    }
    // Example: if only tv_self_crate_group is absent, the list lookup passes and the message names
    // tv_self_crate_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
