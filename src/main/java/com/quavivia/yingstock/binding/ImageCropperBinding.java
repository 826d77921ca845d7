/*
 * Inflates the image-cropper activity layout and exposes its LinearLayout root, a back ImageView,
 * a CropImageView and two Buttons. The inflate methods create the tree and call bind. bind
 * resolves the four views in order and returns a holder only when all are present; otherwise it
 * throws with the first missing resource name. Callers use getRoot as the content view and attach
 * listeners through the public fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.common.image.cropper.CropImageView;

public final class ImageCropperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;

  /**
   * This is the app's own CropImageView from its common image cropper package, not a framework
   * widget.
   */
  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final Button rotateButton;

  /**
   * Only bind creates instances, after confirming that each of the four views exists.
   */
  private ImageCropperBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull CropImageView cropImageView, @NonNull Button finishButton,
      @NonNull Button rotateButton) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.cropImageView = cropImageView;
    this.finishButton = finishButton;
    this.rotateButton = rotateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCropperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCropperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the inflater returns the layout root itself while still
    // using the parent, if any, for layout params.
    View root = inflater.inflate(R.layout.activity_image_cropper, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a parent that is not null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCropperBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched back icon, crop view, finish button, rotate button. A break on any of
    // them leaves id at that view's ID; for example, a missing finish_btn reports finish_btn and
    // rotate_image_btn is not looked up.
    missingId: {
      id = R.id.back_iv;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.crop_image_view;
      // The view found under crop_image_view is assigned as a CropImageView, so it must be that
      // type.
      CropImageView cropImageView = rootView.findViewById(id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      Button finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.rotate_image_btn;
      Button rotateButton = rootView.findViewById(id);
      if (rotateButton == null) {
        break missingId;
      }

      // The activity layout's top-level element must be a LinearLayout for this cast.
      return new ImageCropperBinding((LinearLayout) rootView, backIcon, cropImageView, finishButton,
          rotateButton);
    }
    // Reports the first missing view by resource name rather than by its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
