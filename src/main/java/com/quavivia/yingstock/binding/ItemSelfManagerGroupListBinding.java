/*
 * Binds the item_self_manager_group_list row, exposing three action icons, two text views and the
 * root LinearLayout under the name container. Both inflate paths end in bind, which resolves each
 * required child in a fixed order and constructs the binding only when all five are found.
 * Otherwise it raises an exception naming the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

public final class ItemSelfManagerGroupListBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivDeleteGroup;

  public final ImageView ivUpdateGroupName;

  public final ImageView ivUpdateSort;

  public final LinearLayout container;

  public final TextView tvDel;

  public final TextView tvGroupName;

  private ItemSelfManagerGroupListBinding(LinearLayout rootView, ImageView ivDeleteGroup,
      ImageView ivUpdateGroupName, ImageView ivUpdateSort, LinearLayout container, TextView tvDel,
      TextView tvGroupName) {
    this.rootView = rootView;
    this.ivDeleteGroup = ivDeleteGroup;
    this.ivUpdateGroupName = ivUpdateGroupName;
    this.ivUpdateSort = ivUpdateSort;
    this.container = container;
    this.tvDel = tvDel;
    this.tvGroupName = tvGroupName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelfManagerGroupListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelfManagerGroupListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach false and then added manually; passing a parent still gives the row
    // layout params that match it.
    View root = inflater.inflate(R.layout.item_self_manager_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelfManagerGroupListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that, after a break out of this block, it identifies
    // exactly the view that was not found.
    missingId: {
      id = R.id.iv_delete_group;
      ImageView ivDeleteGroup = rootView.findViewById(id);
      if (ivDeleteGroup == null) {
        break missingId;
      }

      id = R.id.iv_update_group_name;
      ImageView ivUpdateGroupName = rootView.findViewById(id);
      if (ivUpdateGroupName == null) {
        break missingId;
      }

      id = R.id.iv_update_sort;
      ImageView ivUpdateSort = rootView.findViewById(id);
      if (ivUpdateSort == null) {
        break missingId;
      }

      // container is the root cast to LinearLayout rather than a child lookup, so it never fails
      // the null check; a root of another type throws ClassCastException here instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ItemSelfManagerGroupListBinding((LinearLayout) rootView, ivDeleteGroup,
          ivUpdateGroupName, ivUpdateSort, container, tvDel, tvGroupName);
    }
    // Example: if iv_update_sort and tv_group_name are both absent, iv_update_sort is checked
    // first, so it alone appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
