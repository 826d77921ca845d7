/*
 * Binds the views of one sent-video chat row from R.layout.customer_chat_item_send_video, by
 * inflating it or from an existing root. Each path goes through bind, which finds the video image,
 * inner layout and name in that order and builds the instance only if all three exist. Otherwise
 * it throws NullPointerException carrying the resource name of the first missing id.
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

public final class ChatItemSendVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not to a child; it and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView videoName;

  private ChatItemSendVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView videoImage, @NonNull LinearLayout videoLayout,
      @NonNull TextView videoName) {
    this.rootView = rootView;
    this.container = container;
    this.videoImage = videoImage;
    this.videoLayout = videoLayout;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute the root's layout params; attaching happens solely
    // through addView, and that call needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_chat_item_send_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSendVideoBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // The root is cast first, so a root that is not a LinearLayout fails with ClassCastException
      // before the video_image lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.video_image;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = rootView.findViewById(id);
      if (videoName == null) {
        break missingId;
      }

      return new ChatItemSendVideoBinding((LinearLayout) rootView, container, videoImage,
          videoLayout, videoName);
    }
    // Because each failed check breaks out right after setting id, the name reported is the first
    // missing view, not the last one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
