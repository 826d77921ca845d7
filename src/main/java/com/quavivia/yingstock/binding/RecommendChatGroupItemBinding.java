/*
 * Holds typed views for an item_recommend_chat_group_list row: a photo image, a join image, and
 * text views for message, group name and people count. inflate produces the tree, and bind
 * resolves the five children in declaration order, throwing on the first absent one. The
 * constructor is private, so inflate and bind are the only ways to get an instance, and its fields
 * never change afterwards.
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

public final class RecommendChatGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView joinButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView peopleCount;

  private RecommendChatGroupItemBinding(@NonNull LinearLayout root, @NonNull ImageView photo,
      @NonNull ImageView joinButton, @NonNull TextView message, @NonNull TextView groupName,
      @NonNull TextView peopleCount) {
    this.root = root;
    this.photo = photo;
    this.joinButton = joinButton;
    this.message = message;
    this.groupName = groupName;
    this.peopleCount = peopleCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendChatGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendChatGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_chat_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendChatGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_chat_group_photo;
      // Each lookup searches rootView and its descendants. If two views share an ID, the first one
      // found in the tree is taken.
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.iv_join_chat_group;
      ImageView joinButton = rootView.findViewById(id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_name;
      TextView groupName = rootView.findViewById(id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_chat_group_people_count;
      TextView peopleCount = rootView.findViewById(id);
      if (peopleCount == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order. Adding a view means updating the field, the
      // constructor and this call together.
      return new RecommendChatGroupItemBinding((LinearLayout) rootView, photo, joinButton, message,
          groupName, peopleCount);
    }
    // getResourceName turns the stored int back into a readable package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
