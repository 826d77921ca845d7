/*
 * Wraps the activity_empty layout as a ViewBinding whose only view is its root, which must be a
 * ConstraintLayout. Both inflate overloads build the view tree and hand it to bind, which checks
 * the root for null and casts it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("all")
public final class ActivityEmptyBinding implements ViewBinding {

  private final ConstraintLayout constraintRoot;

  private ActivityEmptyBinding(final ConstraintLayout constraintRoot) {
    this.constraintRoot = constraintRoot;
  }

  @Override
  public View getRoot() {
    return getConstraintRoot();
  }

  public ConstraintLayout getConstraintRoot() {
    return constraintRoot;
  }

  public static ActivityEmptyBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityEmptyBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent size the root's layout parameters without
    // adding it. The flag below decides attachment, so parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityEmptyBinding bind(final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new ActivityEmptyBinding((ConstraintLayout) rootView);
  }
}
