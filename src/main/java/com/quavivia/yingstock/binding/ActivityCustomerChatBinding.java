/*
 * Holds typed references to the chat screen's views, built either by inflating
 * R.layout.activity_customer_chat or by bind on a tree that is already inflated. Both inflate
 * overloads end in bind, which looks up each child by id under the root and builds an instance
 * only when every one is found; otherwise it throws NullPointerException naming the first absent
 * id. The root itself doubles as softKeyboardLayout, so the layout's top element must be a
 * SoftKeyboardListenLinearLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.views.SoftKeyboardListenLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityCustomerChatBinding implements ViewBinding {
  @NonNull
  private final SoftKeyboardListenLinearLayout rootView;

  @NonNull
  public final FrameLayout customerChatLayout;

  @NonNull
  public final SoftKeyboardListenLinearLayout softKeyboardLayout;

  @NonNull
  public final FrameLayout customerQuoteFramelayout;

  @NonNull
  public final LinearLayout customerQuoteLayout;

  /**
   * Private, so instances come only from bind, after every required view has been checked for
   * null.
   */
  private ActivityCustomerChatBinding(@NonNull SoftKeyboardListenLinearLayout rootView,
      @NonNull FrameLayout customerChatLayout,
      @NonNull SoftKeyboardListenLinearLayout softKeyboardLayout,
      @NonNull FrameLayout customerQuoteFramelayout,
      @NonNull LinearLayout customerQuoteLayout) {
    this.rootView = rootView;
    this.customerChatLayout = customerChatLayout;
    this.softKeyboardLayout = softKeyboardLayout;
    this.customerQuoteFramelayout = customerQuoteFramelayout;
    this.customerQuoteLayout = customerQuoteLayout;
  }

  @Override
  @NonNull
  public SoftKeyboardListenLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params, and the false flag keeps addView
    // from being called on that null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater give the root layout params
    // from parent; the attach is left to addView below, which throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_customer_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerChatBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the id looked up last.
    int id;
    missingId: {
      id = R.id.customer_chat_layout;
      FrameLayout customerChatLayout = rootView.findViewById(id);
      if (customerChatLayout == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot be missing; a root of any other type throws
      // ClassCastException, and only after customer_chat_layout was found.
      SoftKeyboardListenLinearLayout softKeyboardLayout = (SoftKeyboardListenLinearLayout) rootView;

      id = R.id.customer_quote_framelayout;
      FrameLayout customerQuoteFramelayout = rootView.findViewById(id);
      if (customerQuoteFramelayout == null) {
        break missingId;
      }

      id = R.id.customer_quote_layout;
      LinearLayout customerQuoteLayout = rootView.findViewById(id);
      if (customerQuoteLayout == null) {
        break missingId;
      }

      return new ActivityCustomerChatBinding((SoftKeyboardListenLinearLayout) rootView,
          customerChatLayout, softKeyboardLayout, customerQuoteFramelayout, customerQuoteLayout);
    }
    // getResourceName gives the package:type/entry form, so the message shows the id's name rather
    // than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
