/*
 * Wraps the live_chat_nice_item layout. inflate builds the tree and passes it to bind, which
 * resolves an avatar image and a text view by id under a ConstraintLayout root. The ids are the
 * same ones LiveChatUserTextItemBinding uses, and bind checks only the ids and the root type, not
 * which layout was inflated.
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

public final class LiveChatNiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView textView;

  private LiveChatNiceItemBinding(@NonNull ConstraintLayout rootView,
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
  public static LiveChatNiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes cannot be turned into layout params, and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatNiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView after inflation, so attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_chat_nice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatNiceItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.live_chat_item_avatar;
      // If a view carries this id but is not an ImageView, the assignment throws
      // ClassCastException rather than reaching break.
      ImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.live_chat_item_text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root inflated from the layout is a
      // ConstraintLayout.
      return new LiveChatNiceItemBinding((ConstraintLayout) rootView, avatarView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
