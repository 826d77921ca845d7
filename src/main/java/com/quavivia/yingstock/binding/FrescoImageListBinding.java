/*
 * Binds the image list item layout: a FrameLayout root holding two ImageViews, checkboxView and
 * imageView. bind looks up item_image_checkbox and then item_image_view, throws a
 * NullPointerException naming the first one missing, and otherwise returns a binding whose two
 * fields and root are fixed.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FrescoImageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView, so it offers no checked state of its own; bind only requires that
   * item_image_checkbox resolves to an ImageView.
   */
  @NonNull
  public final ImageView checkboxView;

  @NonNull
  public final ImageView imageView;

  private FrescoImageListBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkboxView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.checkboxView = checkboxView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrescoImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrescoImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false keeps the return value the layout root even when parent is given,
    // which bind needs since it casts that root to FrameLayout.
    View root = inflater.inflate(R.layout.item_fresco_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrescoImageListBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_image_checkbox;
      ImageView checkboxView = rootView.findViewById(R.id.item_image_checkbox);
      if (checkboxView == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      ImageView imageView = rootView.findViewById(R.id.item_image_view);
      if (imageView == null) {
        break missingId;
      }

      return new FrescoImageListBinding((FrameLayout) rootView, checkboxView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
