/*
 * Binds the plain-text sent chat row, exposing its root LinearLayout and a single TextView. bind
 * makes one lookup by the customer_chat_item_text id and throws a NullPointerException naming it
 * if the layout lacks that view.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class CustomerChatItemSendTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  /**
   * The only child looked up; the full send row binding uses the same id for its text field.
   */
  @NonNull
  public final TextView text;

  private CustomerChatItemSendTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerChatItemSendTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerChatItemSendTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the layout root is returned; the view is added to parent only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.customer_chat_item_send_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerChatItemSendTextBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the passed view is not a LinearLayout.
    LinearLayout root = (LinearLayout) rootView;

    TextView text = rootView.findViewById(R.id.customer_chat_item_text);
    if (text == null) {
      // With only one lookup, the id is named directly instead of being tracked through a labeled
      // block.
      String missingId =
          rootView.getResources().getResourceName(R.id.customer_chat_item_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and root are the same object here.
    return new CustomerChatItemSendTextBinding((LinearLayout) rootView, root, text);
  }
}
