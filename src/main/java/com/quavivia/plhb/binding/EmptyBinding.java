/*
 * Binds a layout made of an icon and a tips text. inflate builds it and bind collects the two
 * children, while the container field reuses the root instead of looking it up.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;

public final class EmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tipsText;

  private EmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerLayout,
      @NonNull ImageView iconView, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.iconView = iconView;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.jpl_component_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // The container is the root view itself, so containerLayout and getRoot return the same
      // object. This cast runs before any id lookup, so a root that is not a LinearLayout fails
      // with a ClassCastException ahead of any missing-id report.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Only iv_icon and tv_tips are required; whichever is missing first is reported by name.
      id = R.id.iv_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      return new EmptyBinding((LinearLayout) rootView, containerLayout, iconView, tipsText);
    }
    // Reached only through a break, with id holding iv_icon or tv_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
