/*
 * Gives typed access to the live_chat_item_user_text layout, an avatar image plus a text view
 * under a ConstraintLayout root. inflate produces the tree and bind checks both ids in turn,
 * either returning the binding or throwing with the missing id's resource name. Its lookup ids
 * match LiveChatNiceItemBinding's, so the two bindings differ only in the layout their inflate
 * methods load.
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

public final class LiveChatUserTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView textView;

  private LiveChatUserTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatUserTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the result is a detached view whose layout params are not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatUserTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. addView does it afterwards, so passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.live_chat_item_user_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatUserTextItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.live_chat_item_avatar;
      // The generic findViewById casts on assignment, so a non-ImageView under this id throws
      // ClassCastException.
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.live_chat_item_text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Root must be a ConstraintLayout, else ClassCastException here.
      return new LiveChatUserTextItemBinding((ConstraintLayout) rootView, avatarView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
