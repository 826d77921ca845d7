/*
 * Binds the empty-state layout: an EmptyView root holding an icon and a tips text. inflate
 * delegates to bind, which casts the root and then requires iv_icon and tv_tips by ID, throwing
 * with the name of the first one missing. The root is held both as rootView and as layout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.EmptyView;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final EmptyView rootView;

  /**
   * Same object as rootView, exposed publicly.
   */
  @NonNull
  public final EmptyView layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tips;

  private LayoutEmptyBinding(@NonNull EmptyView rootView, @NonNull EmptyView layout,
      @NonNull ImageView icon, @NonNull TextView tips) {
    this.rootView = rootView;
    this.layout = layout;
    this.icon = icon;
    this.tips = tips;
  }

  @Override
  @NonNull
  public EmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    // The cast runs before the lookups, so a root that is not an EmptyView throws
    // ClassCastException before any child is checked.
    EmptyView layout = (EmptyView) rootView;

    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = rootView.findViewById(R.id.iv_icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = rootView.findViewById(R.id.tv_tips);
      if (tips == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as layout.
      return new LayoutEmptyBinding((EmptyView) rootView, layout, icon, tips);
    }
    // Resolves the missing ID to its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
