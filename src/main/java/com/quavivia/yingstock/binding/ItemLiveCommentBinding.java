/*
 * Binds the item_live_comment layout, a ConstraintLayout root with an avatar ImageView and a text
 * TextView, to typed fields. The inflate overloads build the tree and hand its root to bind. bind
 * looks up live_chat_item_avatar, then live_chat_item_text, and throws naming the first id it
 * cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemLiveCommentBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so the layout's outer element must be a
   * ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveChatItemAvatar;

  @NonNull
  public final TextView liveChatItemText;

  private ItemLiveCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveChatItemAvatar, @NonNull TextView liveChatItemText) {
    this.rootView = rootView;
    this.liveChatItemAvatar = liveChatItemAvatar;
    this.liveChatItemText = liveChatItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so inflate returns the item root that bind needs; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.live_chat_item_avatar;
      // Narrowed to ImageView at this assignment, so a view of another class under this id throws
      // ClassCastException instead of breaking out as missing.
      ImageView liveChatItemAvatar = rootView.findViewById(id);
      if (liveChatItemAvatar == null) {
        break missingId;
      }

      id = R.id.live_chat_item_text;
      TextView liveChatItemText = rootView.findViewById(id);
      if (liveChatItemText == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root cast to ConstraintLayout happens
      // here, after them.
      return new ItemLiveCommentBinding((ConstraintLayout) rootView, liveChatItemAvatar,
          liveChatItemText);
    }
    // If the avatar is missing, id still holds R.id.live_chat_item_avatar, the text view is never
    // searched, and the message ends with id/live_chat_item_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
