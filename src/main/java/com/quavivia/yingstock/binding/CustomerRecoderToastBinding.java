/*
 * Binds a recorder toast view from R.layout.customer_recoder_toast, whose root is a RelativeLayout
 * holding an image and a message text. Both inflate overloads call bind, which finds the image and
 * then the text and builds the instance only when both exist. When either is missing it throws
 * NullPointerException naming the first absent id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CustomerRecoderToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogRecorderImage;

  /**
   * Bound from the id textview_toast_msg; the field name does not follow the id, so rename the two
   * separately.
   */
  @NonNull
  public final TextView toastMsg;

  private CustomerRecoderToastBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogRecorderImage, @NonNull TextView toastMsg) {
    this.rootView = rootView;
    this.dialogRecorderImage = dialogRecorderImage;
    this.toastMsg = toastMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerRecoderToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerRecoderToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params at this step; attaching is left to addView,
    // which requires parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_recoder_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerRecoderToastBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = R.id.dialog_recorder_image;
      ImageView dialogRecorderImage = rootView.findViewById(id);
      if (dialogRecorderImage == null) {
        break missingId;
      }

      // Checked only after dialog_recorder_image passed, so a message naming this id means the
      // image was found.
      id = R.id.textview_toast_msg;
      TextView toastMsg = rootView.findViewById(id);
      if (toastMsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after both lookups, so a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new CustomerRecoderToastBinding((RelativeLayout) rootView, dialogRecorderImage,
          toastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
