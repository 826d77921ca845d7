/*
 * Binds the incoming-chat head layout to typed fields: a LinearLayout root with an avatar image
 * and a name text. inflate creates the view tree and passes it to bind. bind finds each child by
 * ID in a fixed order and throws on the first one missing, naming it by its resource name.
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

public final class ChatItemReceiveHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  private ChatItemReceiveHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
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
  public static ChatItemReceiveHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemReceiveHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. When attachment is requested, it is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_customer_chat_item_receive_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemReceiveHeadBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the value left in id after a break identifies
    // the missing view.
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

      // The root cast fails with ClassCastException if the layout's top view is not a
      // LinearLayout.
      return new ChatItemReceiveHeadBinding((LinearLayout) rootView, avatar, name);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
