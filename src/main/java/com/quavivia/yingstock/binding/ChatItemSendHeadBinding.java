/*
 * Binds the outgoing-chat head layout to typed fields: the LinearLayout root, an avatar ImageView
 * and a name TextView. It looks up the same two child IDs as the receive-head binding but inflates
 * a different layout resource.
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

public final class ChatItemSendHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  private ChatItemSendHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemSendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false. When attachToParent is true, the root is added afterwards
    // by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.layout_customer_chat_item_send_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemSendHeadBinding bind(@NonNull View rootView) {
    int id;
    // If the avatar is missing, name is never looked up and the error names the avatar ID.
    missingId: {
      id = R.id.customer_chat_item_avatar;
      ImageView avatar = rootView.findViewById(R.id.customer_chat_item_avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_name;
      TextView name = rootView.findViewById(R.id.customer_chat_item_name);
      if (name == null) {
        break missingId;
      }

      // Fields are set only after both lookups succeed, so a constructed binding holds no null
      // child.
      return new ChatItemSendHeadBinding((LinearLayout) rootView, avatar, name);
    }
    // Builds the error text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
