/*
 * Binds the quote web layout: a FrameLayout root with a ProgressBar and a NestedScrollWebView
 * inside it. Besides rootLayout, the binding exposes the same root as webContainer, so the two
 * fields reference one object. bind finds the two children by id and throws an exception naming
 * the first one that is missing.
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
import com.quavivia.yingstock.xigua.widget.NestedScrollWebView;

public final class FragmentQuoteWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Not a separate child: bind fills this with the root view itself.
   */
  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final NestedScrollWebView webView;

  private FragmentQuoteWebBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout webContainer, @NonNull ProgressBar webProgressBar,
      @NonNull NestedScrollWebView webView) {
    this.rootLayout = rootLayout;
    this.webContainer = webContainer;
    this.webProgressBar = webProgressBar;
    this.webView = webView;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static FragmentQuoteWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuoteWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; addView does the attaching, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_quote_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuoteWebBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException before missing children are even checked.
    FrameLayout webContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = rootView.findViewById(id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      NestedScrollWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootLayout and once as webContainer.
      return new FragmentQuoteWebBinding((FrameLayout) rootView, webContainer, webProgressBar,
          webView);
    }
    // id names whichever of web_progress_bar or web_view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
