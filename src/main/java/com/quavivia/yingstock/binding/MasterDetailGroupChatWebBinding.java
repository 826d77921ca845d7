/*
 * Binds the group chat web layout, whose root is a FrameLayout, to a container FrameLayout, a
 * ProgressBar and the root itself. inflate ends in bind. bind resolves fl_webview_container and
 * then web_progress_bar, and throws, naming the first one missing, before any binding is built.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 群聊网页
 */
public final class MasterDetailGroupChatWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout webviewContainer;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final ProgressBar progressBar;

  private MasterDetailGroupChatWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout webviewContainer, @NonNull FrameLayout containerFrame,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.webviewContainer = webviewContainer;
    this.containerFrame = containerFrame;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterDetailGroupChatWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterDetailGroupChatWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The attach step below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_master_detail_group_chat_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterDetailGroupChatWebBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_webview_container;
      FrameLayout webviewContainer = rootView.findViewById(id);
      if (webviewContainer == null) {
        break missingId;
      }

      // containerFrame is the root view itself, not a looked-up child. It cannot be missing, it is
      // the same object getRoot returns, and the cast throws ClassCastException if the root is not
      // a FrameLayout.
      FrameLayout containerFrame = (FrameLayout) rootView;

      id = R.id.web_progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The same root object is passed twice, as rootView and as containerFrame, so changes made
      // through either field affect one view.
      return new MasterDetailGroupChatWebBinding((FrameLayout) rootView, webviewContainer,
          containerFrame, progressBar);
    }
    // Only a failed child lookup reaches here. id then names either fl_webview_container or
    // web_progress_bar, whichever was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
