/*
 * Inflates or wraps the custom_marker_view layout and keeps direct references to its
 * RelativeLayout root and its tvContent TextView. Both inflate overloads end in bind, which looks
 * up the child once. If the child is absent, bind throws with the missing ID's resource name
 * rather than return a half-filled binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class CustomMarkerViewBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView contentText;

  private CustomMarkerViewBinding(RelativeLayout rootView, TextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static CustomMarkerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomMarkerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached but with parent passed, so the inflater can use the parent's
    // layout params. The view is added by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomMarkerViewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new CustomMarkerViewBinding((RelativeLayout) rootView, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
