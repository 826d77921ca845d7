/*
 * Binds the guide layout, which has no required children: bind only casts the root to FrameLayout
 * and stores it in both the private root and the public layoutView field. inflate loads
 * dialog_guide_layout and then calls bind.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import java.util.Objects;

public final class GuideLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layoutView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private GuideLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutView) {
    this.rootView = rootView;
    this.layoutView = layoutView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static GuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayoutBinding bind(@NonNull View rootView) {
    // With no lookups that can fail, the only check is on the root itself; requireNonNull throws a
    // NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");
    FrameLayout layoutView = (FrameLayout) rootView;
    // The same FrameLayout fills both fields, so getRootView and layoutView return one object.
    return new GuideLayoutBinding(layoutView, layoutView);
  }
}
