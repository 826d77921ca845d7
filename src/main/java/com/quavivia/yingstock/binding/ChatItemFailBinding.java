/*
 * Holds typed references to the views of the chat-item fail layout: a FrameLayout root, an icon
 * and a progress bar. Callers either inflate the layout, which then hands the new tree to bind, or
 * call bind on a view that is already inflated. bind looks up each child by ID and stops at the
 * first one it cannot find, throwing with that view's resource name, so a finished binding never
 * holds a null view.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ChatItemFailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView failIcon;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final FrameLayout layout;

  /**
   * The rootView and layout parameters receive the same FrameLayout instance from bind.
   */
  private ChatItemFailBinding(@NonNull FrameLayout rootView, @NonNull ImageView failIcon,
      @NonNull ProgressBar loadingBar, @NonNull FrameLayout layout) {
    this.rootView = rootView;
    this.failIcon = failIcon;
    this.loadingBar = loadingBar;
    this.layout = layout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemFailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params and the view is not added.
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_customer_chat_item_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemFailBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it holds the ID of the view that
    // was not found.
    missingId: {
      id = R.id.customer_chat_item_fail;
      ImageView failIcon = rootView.findViewById(R.id.customer_chat_item_fail);
      if (failIcon == null) {
        break missingId;
      }

      id = R.id.customer_chat_item_loading;
      ProgressBar loadingBar = rootView.findViewById(R.id.customer_chat_item_loading);
      if (loadingBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the inflated root is not a FrameLayout.
      FrameLayout layout = (FrameLayout) rootView;

      return new ChatItemFailBinding((FrameLayout) rootView, failIcon, loadingBar, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
