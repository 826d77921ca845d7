/*
 * Binds the fitem_index_setting_options row: a LinearLayout root holding a ConstraintLayout
 * container, a selection-flag ImageView and a title TextView. The inflate overloads inflate that
 * layout and pass its root to bind. bind looks up the three children in order and, if any is
 * absent, throws NullPointerException naming the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class IndexSettingOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under cl_root_container inside the LinearLayout root; it is a child view, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView selectedFlag;

  @NonNull
  public final TextView titleView;

  private IndexSettingOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView selectedFlag,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.selectedFlag = selectedFlag;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexSettingOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexSettingOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fitem_index_setting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexSettingOptionsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is set before its lookup so a break carries the failing one; with
      // cl_root_container present and iv_selected_flag absent, the error names iv_selected_flag
      // and tv_title is never searched.
      id = R.id.cl_root_container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_selected_flag;
      ImageView selectedFlag = rootView.findViewById(id);
      if (selectedFlag == null) {
        break missingId;
      }

      // tv_title is taken from com.alrevel.share.R, so the layout must use that shared id.
      id = com.alrevel.share.R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new IndexSettingOptionsItemBinding((LinearLayout) rootView, container, selectedFlag,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
