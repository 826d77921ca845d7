/*
 * Gives typed access to the item_chat_group_list row: a LinearLayout root with two ImageViews and
 * four TextViews. Both inflate overloads end in bind. bind finds each child by id in field order
 * and returns the finished binding. If a child is missing, it throws an exception naming the first
 * absent id.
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

public final class ItemChatGroupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView groupPhoto;

  @NonNull
  public final ImageView messageClose;

  @NonNull
  public final TextView groupMessage;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final TextView messageTime;

  private ItemChatGroupListBinding(@NonNull LinearLayout rootView, @NonNull ImageView groupPhoto,
      @NonNull ImageView messageClose, @NonNull TextView groupMessage, @NonNull TextView groupName,
      @NonNull TextView messageCount, @NonNull TextView messageTime) {
    this.rootView = rootView;
    this.groupPhoto = groupPhoto;
    this.messageClose = messageClose;
    this.groupMessage = groupMessage;
    this.groupName = groupName;
    this.messageCount = messageCount;
    this.messageTime = messageTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the row layout params for that container. With attachToRoot false, the
    // row root itself is returned.
    View root = inflater.inflate(R.layout.item_chat_group_list, parent, false);
    // Needs a non-null parent; the one-argument inflate passes null with false, so it never
    // reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGroupListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks to the throw below, leaving id set to that view's id.
    missingId: {
      id = R.id.iv_chat_group_photo;
      ImageView groupPhoto = rootView.findViewById(id);
      if (groupPhoto == null) {
        break missingId;
      }

      // Each view is assigned to a typed local, so a view with this id that is not an ImageView
      // throws ClassCastException here rather than the missing-view error.
      id = R.id.iv_message_close;
      ImageView messageClose = rootView.findViewById(id);
      if (messageClose == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_message;
      TextView groupMessage = rootView.findViewById(id);
      if (groupMessage == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView messageCount = rootView.findViewById(id);
      if (messageCount == null) {
        break missingId;
      }

      // A literal id rather than an R constant. ItemBkNewsBinding uses the same value for
      // newsContent, so both layouts share it.
      id = 2131299355;
      TextView messageTime = rootView.findViewById(id);
      if (messageTime == null) {
        break missingId;
      }

      // Casting the root requires item_chat_group_list to have a LinearLayout as its top element.
      return new ItemChatGroupListBinding((LinearLayout) rootView, groupPhoto, messageClose,
          groupMessage, groupName, messageCount, messageTime);
    }
    // getResourceName gives the message a readable package:type/name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
