/*
 * Binds the item_msg_center layout, rooted at a LinearLayout, to two ImageViews and three
 * TextViews. inflate produces the tree and hands it to bind. bind resolves message_iv,
 * msg_desc_tv, msg_time_tv, red_point_view and type_name_tv in that order and builds the binding
 * only if all are present; otherwise it throws with the first missing id's resource name.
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

/**
 * View binding for the {@code item_msg_center} layout.
 */
public final class ItemMsgCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as ImageView, so red_point_view must be an ImageView or a subclass in the layout.
   */
  @NonNull
  public final ImageView redPointView;

  @NonNull
  public final TextView typeNameText;

  private ItemMsgCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView messageIcon,
      @NonNull TextView descText, @NonNull TextView timeText, @NonNull ImageView redPointView,
      @NonNull TextView typeNameText) {
    this.rootView = rootView;
    this.messageIcon = messageIcon;
    this.descText = descText;
    this.timeText = timeText;
    this.redPointView = redPointView;
    this.typeNameText = typeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so the parent adds layout params only and bind gets the
    // row's own root.
    @NonNull View root = inflater.inflate(R.layout.item_msg_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMsgCenterBinding.bind(root);
  }

  @NonNull
  public static ItemMsgCenterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // id tracks the current lookup. On a miss, break skips the return and leaves id pointing at
    // that view for the message, for example red_point_view when only it is absent.
    missingId: {
      id = R.id.message_iv;
      ImageView messageIcon = rootView.findViewById(id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.msg_desc_tv;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.msg_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.red_point_view;
      ImageView redPointView = rootView.findViewById(id);
      if (redPointView == null) {
        break missingId;
      }

      id = R.id.type_name_tv;
      TextView typeNameText = rootView.findViewById(id);
      if (typeNameText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemMsgCenterBinding((LinearLayout) rootView, messageIcon, descText, timeText,
          redPointView, typeNameText);
    }
    // Reached only through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
