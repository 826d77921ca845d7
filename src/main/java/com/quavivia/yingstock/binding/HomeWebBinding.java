/*
 * Binds the fragment_home_web layout: a LinearLayout root holding a FrameLayout, a ProgressBar and
 * a WebView. inflate builds the tree and calls bind, which looks up the three children by id in
 * order and builds an instance only when all are present. If one is missing, bind throws with that
 * id's resource name. The binding keeps only final references to these views.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("All")
public final class HomeWebBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id web_parent_lay.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private HomeWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout parentLayout,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attach stays false so the inflated LinearLayout, not the container, reaches bind;
    // attachToRoot true needs a non-null root.
    View view = inflater.inflate(R.layout.fragment_home_web, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static HomeWebBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported by name.
    int id;
    // A break from any check below skips the return and goes to the throw after the block, with id
    // holding the id that failed.
    missingId: {
      id = R.id.web_parent_lay;
      FrameLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new HomeWebBinding((LinearLayout) rootView, parentLayout, progressBar, webView);
    }
    // Example: if web_progress_bar is absent, the web_parent_lay lookup passes, id is left at
    // web_progress_bar, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
