/*
 * Binds the customer_chat_item_face layout: a RelativeLayout root holding one required ImageView,
 * customer_chat_face. Callers use either inflate overload or bind an existing view, and every path
 * ends in bind. If the face image is missing, bind throws a NullPointerException that names the ID
 * instead of returning a binding with a null field.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class CustomerChatItemFaceBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView customerChatFace;

  private CustomerChatItemFaceBinding(RelativeLayout rootView, ImageView customerChatFace) {
    this.rootView = rootView;
    this.customerChatFace = customerChatFace;
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CustomerChatItemFaceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomerChatItemFaceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached, so parent only contributes layout params. With attachToParent
    // true it is added afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.customer_chat_item_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomerChatItemFaceBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.customer_chat_face;
      ImageView customerChatFace = rootView.findViewById(id);
      if (customerChatFace == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a RelativeLayout; the face
      // image being found does not prevent a ClassCastException here.
      return new CustomerChatItemFaceBinding((RelativeLayout) rootView, customerChatFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
