/*
 * Binds the item_all_tab_header_list row, a ConstraintLayout root with two TextViews, to typed
 * fields. inflate builds the view tree and delegates to bind. bind throws an exception naming the
 * first required child it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemAllTabHeaderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addStatus;

  @NonNull
  public final TextView title;

  private ItemAllTabHeaderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addStatus, @NonNull TextView title) {
    this.rootView = rootView;
    this.addStatus = addStatus;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllTabHeaderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllTabHeaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root is returned. When attachToParent is true,
    // the view is added to parent afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_tab_header_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllTabHeaderListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Break target for the two lookups. Both are tried in order, and a missing add-status view
    // stops the search before the title is looked up.
    missingId: {
      id = R.id.tv_add_status;
      TextView addStatus = rootView.findViewById(id);
      if (addStatus == null) {
        break missingId;
      }

      // This id comes from the com.alrevel.share R class, so the layout must carry that tv_title id
      // rather than one from this package.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's top-level element to be a ConstraintLayout.
      return new ItemAllTabHeaderListBinding((ConstraintLayout) rootView, addStatus, title);
    }
    // id holds whichever lookup failed, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
