/*
 * Inflates or wraps the flayout_gap_view_16pt layout, whose root is itself the only bound view.
 * bind needs no ID lookup and returns a holder where view and the root are the same object.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("unchecked")
public final class GapViewBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final View view;

  private GapViewBinding(@NonNull View rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, and a true attachToParent then calls addView on parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.flayout_gap_view_16pt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GapViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does nothing at runtime, so this check makes a null root fail at
    // once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The layout's root is the bound view, so the two fields refer to one instance.
    View view = rootView;

    return new GapViewBinding(rootView, view);
  }
}
