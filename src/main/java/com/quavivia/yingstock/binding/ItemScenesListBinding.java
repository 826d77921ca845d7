/*
 * Wraps the scenes list item layout in typed view references. inflate expands the layout without
 * attaching it and adds it to the parent only when asked. It then passes the root to bind, which
 * looks up the icon and the title and reuses the root itself as the container. If a lookup fails,
 * bind throws a NullPointerException carrying the resource name of the first id not found, and a
 * root that is not a LinearLayout fails the casts with ClassCastException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemScenesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Holds the same object as rootView; no separate child is looked up for it, so container and
   * getRoot() return one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  private ItemScenesListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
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
  public static ItemScenesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScenesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated view as the return value while still
    // letting parent supply layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.item_scenes_list, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScenesListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      // This id comes from the com.alrevel.share R class, so the layout must give the title that id
      // rather than one from this package.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemScenesListBinding((LinearLayout) rootView, icon, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
