/*
 * Binds the join chat group dialog: a LinearLayout root with the group's photo, name and tips
 * views. inflate loads dialog_join_chat_group and forwards the root to bind. bind checks
 * iv_chat_group_photo, tv_chat_group_name and tv_chat_group_tips in that order. It either returns
 * a binding with all three set or throws naming the first id not found.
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

public final class JoinChatGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView found by iv_chat_group_photo; the binding only holds it and loads no image into
   * it.
   */
  @NonNull
  public final ImageView photoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tipsView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private JoinChatGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoView,
      @NonNull TextView nameView, @NonNull TextView tipsView) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.nameView = nameView;
    this.tipsView = tipsView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static JoinChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout root; addView attaches it
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.dialog_join_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinChatGroupBinding bind(@NonNull View rootView) {
    // Holds the id being resolved so the code after the block can report it.
    int id;
    missingId: {
      id = R.id.iv_chat_group_photo;
      ImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_tips;
      TextView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the root element is a LinearLayout.
      return new JoinChatGroupBinding((LinearLayout) rootView, photoView, nameView, tipsView);
    }
    // Example: with tv_chat_group_name absent, id keeps that value, tv_chat_group_tips is never
    // searched, and getResourceName supplies the name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
