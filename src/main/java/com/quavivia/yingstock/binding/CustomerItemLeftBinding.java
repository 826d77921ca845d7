/*
 * Binds the left-hand chat message row from R.layout.customer_item_left, holding its arrow, text,
 * avatar-style header, time and image views. Both inflate overloads end in bind, which looks up
 * the five children under the root in a fixed order. It returns a binding only when all five are
 * present, and otherwise throws NullPointerException naming the first id not found.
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

public final class CustomerItemLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView chatItemContent;

  @NonNull
  public final ImageView chatItemHeader;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final ImageView imgContentLeft;

  private CustomerItemLeftBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView chatItemContent, @NonNull ImageView chatItemHeader,
      @NonNull TextView chatItemTime, @NonNull ImageView imgContentLeft) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.chatItemContent = chatItemContent;
    this.chatItemHeader = chatItemHeader;
    this.chatItemTime = chatItemTime;
    this.imgContentLeft = imgContentLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params, but attachToRoot is always false here; attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.customer_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerItemLeftBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent only the first in the
      // order arrow, content, header, time, image is reported.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.chat_item_content;
      TextView chatItemContent = rootView.findViewById(id);
      if (chatItemContent == null) {
        break missingId;
      }

      id = R.id.chat_item_header;
      ImageView chatItemHeader = rootView.findViewById(id);
      if (chatItemHeader == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = rootView.findViewById(id);
      if (chatItemTime == null) {
        break missingId;
      }

      // findViewById returns the first match in the subtree, so if two views shared
      // img_content_left this field would get the first in traversal order.
      id = R.id.img_content_left;
      ImageView imgContentLeft = rootView.findViewById(id);
      if (imgContentLeft == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass, so a root of the wrong type surfaces as
      // ClassCastException here rather than as a missing id.
      return new CustomerItemLeftBinding((LinearLayout) rootView, arrow, chatItemContent,
          chatItemHeader, chatItemTime, imgContentLeft);
    }
    // The message uses getResourceName, so for a missing chat_item_time it ends in
    // id/chat_item_time rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
