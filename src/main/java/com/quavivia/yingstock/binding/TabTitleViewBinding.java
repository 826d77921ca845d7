/*
 * Binds the item_tab_title_view layout, whose root is itself a TextView, so the root and the text
 * field are one object. inflate delegates to bind, which does no ID lookup, only a null check and
 * casts.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 标题 tab
 */
public final class TabTitleViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private TabTitleViewBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tab_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTitleViewBinding bind(@NonNull View rootView) {
    // A null root raises NullPointerException with the message rootView. There is no child lookup,
    // so the only other failure is a wrong view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView, and any other view type throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new TabTitleViewBinding((TextView) rootView, text);
  }
}
