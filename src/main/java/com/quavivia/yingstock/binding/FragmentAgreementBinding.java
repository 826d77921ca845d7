/*
 * Inflates or wraps the fragment_agreement layout and exposes its FrameLayout root with a confirm
 * TextView, a title TextView and an ObservableWebView. bind looks the three up in order, one of
 * them through a shared module's R, and returns a holder only when all three are present.
 * Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ObservableWebView;

@SuppressWarnings("unchecked")
public final class FragmentAgreementBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ObservableWebView webView;

  private FragmentAgreementBinding(@NonNull FrameLayout rootView,
      @NonNull TextView confirmButton, @NonNull TextView title,
      @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only shapes layout params. The explicit
    // addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run confirm button, then title, then web view, and the first null ends the block.
      // If the title and web view are both missing, the message names tv_title.
      id = R.id.confirm_btn;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The title ID comes from com.alrevel.share.R rather than the app's R. The view must still be
      // under this root.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      // The result is assigned to ObservableWebView, so a plain WebView or other view under this
      // ID throws ClassCastException instead of reaching the missing-ID message.
      ObservableWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three views are found.
      return new FragmentAgreementBinding((FrameLayout) rootView, confirmButton, title, webView);
    }
    // id still holds the failing lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
