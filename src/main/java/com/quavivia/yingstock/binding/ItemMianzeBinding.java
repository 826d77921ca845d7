/*
 * Wraps the item_mianze layout, which exposes no child views, so binding only checks and casts the
 * root LinearLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * View binding for the {@code item_mianze} layout.
 */
public final class ItemMianzeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemMianzeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMianzeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMianzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the branch below.
    @NonNull View root = inflater.inflate(R.layout.item_mianze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMianzeBinding.bind(root);
  }

  @NonNull
  public static ItemMianzeBinding bind(@NonNull View rootView) {
    // With no ids to look up there is no lookup to fail, so null is checked here and reported with
    // the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ItemMianzeBinding((LinearLayout) rootView);
  }
}
