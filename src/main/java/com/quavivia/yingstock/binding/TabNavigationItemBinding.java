/*
 * Binds the new_item_tab_navigation_marter_home tab item: a background image, a red-point marker
 * view and a title text under a ConstraintLayout root. inflate creates the item and bind looks up
 * the three ids in order, returning the binding when all are found and otherwise throwing with the
 * first missing id's resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class TabNavigationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tabBgView;

  /**
   * Typed as plain View, so any widget with this id passes. Only whether it exists is checked.
   */
  @NonNull
  public final View redPointView;

  @NonNull
  public final TextView titleView;

  private TabNavigationItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tabBgView,
      @NonNull View redPointView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.tabBgView = tabBgView;
    this.redPointView = redPointView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached item with no parent layout params; callers add getRoot themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, addView attaches the item and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.new_item_tab_navigation_marter_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNavigationItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_tab_bg;
      // The typed lookup casts on assignment, so a non-ImageView under iv_tab_bg throws
      // ClassCastException before the null check.
      ImageView tabBgView = rootView.findViewById(id);
      if (tabBgView == null) {
        break missingId;
      }

      id = R.id.layout_view_red_point;
      // Because the target is View, this lookup can only fail by absence, not by type.
      View redPointView = rootView.findViewById(id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.tv_tab_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the item's root is not a ConstraintLayout.
      return new TabNavigationItemBinding((ConstraintLayout) rootView, tabBgView, redPointView,
          titleView);
    }
    // The failing id names itself, for example id/tv_tab_title when the title is missing and both
    // earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
