/*
 * Wraps the root of the item_rv_ai_diagnose_morning_and_evening_footer layout, which exposes no
 * child views, so bind only checks and casts the root.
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

@SuppressWarnings("all")
public final class ItemAiDiagnoseMorningAndEveningFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAiDiagnoseMorningAndEveningFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDiagnoseMorningAndEveningFooterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDiagnoseMorningAndEveningFooterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_ai_diagnose_morning_and_evening_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDiagnoseMorningAndEveningFooterBinding bind(@NonNull View rootView) {
    // No lookup here touches rootView. Without this check, a null root would cast to null and give
    // an instance whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemAiDiagnoseMorningAndEveningFooterBinding((ConstraintLayout) rootView);
  }
}
