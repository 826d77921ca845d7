/*
 * Binds the popupwindow_task_not_finish layout: a ConstraintLayout root with an activity image, a
 * description and a tv_know text. bind resolves those three ids in order and either returns the
 * binding or throws naming the first one missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * Uses the same three ids as the task finish success binding, less tv_gb_qty. Ids are global
 * constants, so each binding finds them only inside the root it is given.
 */
public final class PopupwindowTaskNotFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView knowText;

  private PopupwindowTaskNotFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityImage, @NonNull TextView descText, @NonNull TextView knowText) {
    this.rootView = rootView;
    this.activityImage = activityImage;
    this.descText = descText;
    this.knowText = knowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowTaskNotFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowTaskNotFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the new root to parent by hand, so parent must then be non-null;
    // false leaves it detached for the caller.
    View root = inflater.inflate(R.layout.popupwindow_task_not_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowTaskNotFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view not found, which the error below names.
    int id;
    missingId: {
      id = R.id.iv_activity_img;
      ImageView activityImage = rootView.findViewById(id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView knowText = rootView.findViewById(id);
      if (knowText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new PopupwindowTaskNotFinishBinding((ConstraintLayout) rootView, activityImage,
          descText, knowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
