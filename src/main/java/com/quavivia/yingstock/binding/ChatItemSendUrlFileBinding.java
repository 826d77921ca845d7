/*
 * Binds the views of one sent-file chat row from R.layout.customer_chat_item_send_url_file, either
 * by inflating that layout or from a root the caller supplies. Both inflate overloads route
 * through bind, which checks the image, inner layout and name views in that order. It throws
 * NullPointerException naming the first view it does not find.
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

public final class ChatItemSendUrlFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view, exposed as a public field because rootView itself is
   * reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final LinearLayout fileLayout;

  @NonNull
  public final TextView fileName;

  private ChatItemSendUrlFileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView fileImage, @NonNull LinearLayout fileLayout, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.container = container;
    this.fileImage = fileImage;
    this.fileLayout = fileLayout;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSendUrlFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSendUrlFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root still takes layout params from a non-null parent; it is
    // added only by the addView call, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.customer_chat_item_send_url_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSendUrlFileBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // Cast instead of looked up, so this view can never be reported missing, but a root that is
      // not a LinearLayout throws ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.file_image;
      ImageView fileImage = rootView.findViewById(id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_layout;
      LinearLayout fileLayout = rootView.findViewById(id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      return new ChatItemSendUrlFileBinding((LinearLayout) rootView, container, fileImage,
          fileLayout, fileName);
    }
    // Reached only through a break, so id holds the lookup that failed; for example, with
    // file_layout absent the message ends in id/file_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
