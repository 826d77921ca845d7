/*
 * Binds the item_topic_detail_dynamic_list layout, a LinearLayout root holding one
 * CommonDynamicComponent under cp_dynamic. inflate creates the tree and delegates to bind, which
 * resolves that child and throws if it is absent. Both fields are therefore non-null in any
 * instance.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 话题动态列表
 */
public final class TopicDetailDynamicListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonDynamicComponent dynamicComponent;

  private TopicDetailDynamicListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonDynamicComponent dynamicComponent) {
    this.rootView = rootView;
    this.dynamicComponent = dynamicComponent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicDetailDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicDetailDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_topic_detail_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicDetailDynamicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one required child, so id can only be cp_dynamic when the exception is
      // built.
      id = R.id.cp_dynamic;
      CommonDynamicComponent dynamicComponent = rootView.findViewById(id);
      if (dynamicComponent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new TopicDetailDynamicListBinding((LinearLayout) rootView, dynamicComponent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
