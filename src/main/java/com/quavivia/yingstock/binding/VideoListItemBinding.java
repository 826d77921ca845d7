/*
 * Inflates the video list item layout, whose root is a FrameLayout, and keeps it with one
 * CommonDynamicComponent found inside it. Both inflate overloads go through bind. bind requires
 * that component and throws with its resource name when it is missing.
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
import com.quavivia.yingstock.xigua.component.CommonDynamicComponent;

public final class VideoListItemBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns a FrameLayout here rather than the LinearLayout used
   * by the other item holders.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CommonDynamicComponent dynamicContainer;

  private VideoListItemBinding(@NonNull FrameLayout rootView,
      @NonNull CommonDynamicComponent dynamicContainer) {
    this.rootView = rootView;
    this.dynamicContainer = dynamicContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the returned view is this layout's root, and any
    // attaching happens below.
    View root = inflater.inflate(R.layout.item_master_detail_video_list, parent, false);
    if (attachToParent) {
      // A null parent throws here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cp_dynamic_container is the only lookup, so it is the only ID that can be reported.
      id = R.id.cp_dynamic_container;
      CommonDynamicComponent dynamicContainer = rootView.findViewById(id);
      if (dynamicContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top-level element is not a FrameLayout.
      return new VideoListItemBinding((FrameLayout) rootView, dynamicContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
