/*
 * Binds the pop_select_image_view layout, a FrameLayout root holding three text views for camera,
 * photo and cancel. inflate creates the tree, and bind looks the three ids up in a fixed order,
 * returning an immutable binding only when all are found.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PopSelectImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView photoText;

  private PopSelectImageViewBinding(@NonNull FrameLayout rootView, @NonNull TextView cameraText,
      @NonNull TextView cancelText, @NonNull TextView photoText) {
    this.rootView = rootView;
    this.cameraText = cameraText;
    this.cancelText = cancelText;
    this.photoText = photoText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root has no parent, and the caller must add it
    // somewhere.
    View root = inflater.inflate(R.layout.pop_select_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectImageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view not found, which the error below names.
    int id;
    missingId: {
      id = R.id.iv_camera;
      // findViewById is generic, so assigning to TextView inserts a cast: a view with this id that
      // is not a TextView throws ClassCastException rather than reaching the missing-id error.
      TextView cameraText = rootView.findViewById(id);
      if (cameraText == null) {
        break missingId;
      }

      // Lookups run in order; if iv_camera is found but iv_cancel is not, the error names
      // iv_cancel and iv_photo is never checked.
      id = R.id.iv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      TextView photoText = rootView.findViewById(id);
      if (photoText == null) {
        break missingId;
      }

      return new PopSelectImageViewBinding((FrameLayout) rootView, cameraText, cancelText,
          photoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
