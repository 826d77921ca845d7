/*
 * Binds the item_self_manager_tab_header_list row: two icons, two text views and the LinearLayout
 * root, which is also exposed as container. bind looks up the four children in a fixed order and
 * builds the binding only when each is present; otherwise it throws with the first absent id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

public final class ItemSelfManagerTabHeaderListBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivDelete;

  public final ImageView ivSort;

  public final LinearLayout container;

  public final TextView tvDelBtn;

  public final TextView tvTabHeaderName;

  private ItemSelfManagerTabHeaderListBinding(LinearLayout rootView, ImageView ivDelete,
      ImageView ivSort, LinearLayout container, TextView tvDelBtn, TextView tvTabHeaderName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivSort = ivSort;
    this.container = container;
    this.tvDelBtn = tvDelBtn;
    this.tvTabHeaderName = tvTabHeaderName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelfManagerTabHeaderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelfManagerTabHeaderListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means parent affects only layout params unless
    // attachToParent is true, in which case it must not be null.
    View root = inflater.inflate(R.layout.item_self_manager_tab_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelfManagerTabHeaderListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = rootView.findViewById(id);
      if (ivSort == null) {
        break missingId;
      }

      // container is the root itself rather than a found child, so this step cannot fail the null
      // check; only the cast can throw.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_del_btn;
      TextView tvDelBtn = rootView.findViewById(id);
      if (tvDelBtn == null) {
        break missingId;
      }

      id = R.id.tv_tab_header_name;
      TextView tvTabHeaderName = rootView.findViewById(id);
      if (tvTabHeaderName == null) {
        break missingId;
      }

      return new ItemSelfManagerTabHeaderListBinding((LinearLayout) rootView, ivDelete, ivSort,
          container, tvDelBtn, tvTabHeaderName);
    }
    // Example: with tv_del_btn missing, the two icon lookups succeed, id is set to tv_del_btn, the
    // block is left, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
