/*
 * Inflates the home dynamic item layout and holds its LinearLayout root together with a
 * CommonDynamicComponent and a FrameLayout found beneath it. The inflate overloads produce the
 * view tree and delegate to bind. bind requires both children and throws with the missing resource
 * name if either is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;

public final class HomeDynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonDynamicComponent hotDynamic;

  @NonNull
  public final FrameLayout container;

  private HomeDynamicItemBinding(@NonNull LinearLayout rootView,
      @NonNull CommonDynamicComponent hotDynamic, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.hotDynamic = hotDynamic;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent-derived layout params and
    // returns this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.item_master_detail_home_dynamic, parent, false);
    if (attachToParent) {
      // attachToParent being true implies the caller passed a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDynamicItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, cp_hot_dynamic then fl_container. Whichever is the first to come back
    // null is the one left in id and reported below.
    missingId: {
      id = R.id.cp_hot_dynamic;
      // The found view must actually be a CommonDynamicComponent, since the assignment casts it to
      // that type.
      CommonDynamicComponent hotDynamic = rootView.findViewById(id);
      if (hotDynamic == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level element is not a LinearLayout.
      return new HomeDynamicItemBinding((LinearLayout) rootView, hotDynamic, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
