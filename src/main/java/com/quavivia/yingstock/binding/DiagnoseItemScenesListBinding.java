/*
 * Binds one scenes-list row from R.layout.diagnose_item_scenes_list, holding an icon, a title and
 * the root as container. Both inflate overloads call bind, which finds the icon, casts the root,
 * then finds the title through an id from another package's R class. It throws
 * NullPointerException naming the first id it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DiagnoseItemScenesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The root view itself, held under a second name; getRoot returns the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private DiagnoseItemScenesListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout container, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnoseItemScenesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnoseItemScenesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; addView attaches afterwards and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.diagnose_item_scenes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnoseItemScenesListBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast sits after the iv_icon lookup, so a missing icon is reported before a root of the
      // wrong type could throw ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // This id comes from com.alrevel.share.R, not this package's R. The view must still sit under
      // this root.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DiagnoseItemScenesListBinding((LinearLayout) rootView, icon, container, title);
    }
    // The same getResourceName call serves both ids, so a missing tv_title is named through the
    // root's own Resources like any other id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
