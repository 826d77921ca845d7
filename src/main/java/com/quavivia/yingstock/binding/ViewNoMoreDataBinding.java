/*
 * Binds view_no_more_data, which exposes only its ConstraintLayout root and no child fields. bind
 * therefore performs no lookups; it rejects a null root and casts the rest.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ViewNoMoreDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewNoMoreDataBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMoreDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMoreDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.view_no_more_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMoreDataBinding bind(@NonNull View rootView) {
    // Needed because, with no child lookups, a null root would otherwise reach the cast, which
    // accepts null, and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNoMoreDataBinding((ConstraintLayout) rootView);
  }
}
