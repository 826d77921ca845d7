/*
 * Binds the received video row: a LinearLayout root with a video layout, a thumbnail ImageView and
 * a name TextView. Both inflate paths end in bind, which finds video_image, video_layout and
 * video_name in that order. The first missing one stops the search, and bind throws a
 * NullPointerException carrying its resource name.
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

public final class CustomerChatItemReceiveVideoBinding implements ViewBinding {
  /**
   * The same view as root; getRoot hands this one out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final TextView videoName;

  private CustomerChatItemReceiveVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root, @NonNull ImageView videoImage, @NonNull LinearLayout videoLayout,
      @NonNull TextView videoName) {
    this.rootView = rootView;
    this.root = root;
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
  public static CustomerChatItemReceiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is created detached and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerChatItemReceiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root is returned; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.customer_chat_item_receive_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout from this layout, or the cast throws ClassCastException.
   */
  @NonNull
  public static CustomerChatItemReceiveVideoBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    // For example, if video_layout is absent, id holds its value at the break, video_name is never
    // searched, and the message names video_layout.
    missingId: {
      LinearLayout root = (LinearLayout) rootView;
      id = R.id.video_image;
      ImageView videoImage = rootView.findViewById(R.id.video_image);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = rootView.findViewById(R.id.video_layout);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = rootView.findViewById(R.id.video_name);
      if (videoName == null) {
        break missingId;
      }

      // All three lookups returned non-null before this constructor call.
      return new CustomerChatItemReceiveVideoBinding((LinearLayout) rootView, root, videoImage,
          videoLayout, videoName);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
