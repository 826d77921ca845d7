/*
 * Binds the popupwindow_task_finish_success layout: a ConstraintLayout root with an activity image
 * and three texts, one of them for tv_gb_qty. inflate creates the tree, and bind resolves the four
 * ids in order. It returns a binding holding them with the root, or throws naming the first id
 * missing.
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

public final class PopupwindowTaskFinishSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the ids they come from, so search by id (iv_activity_img here) when
   * tracing this view into the layout.
   */
  @NonNull
  public final ImageView activityImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView gbQtyText;

  @NonNull
  public final TextView knowText;

  private PopupwindowTaskFinishSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityImage, @NonNull TextView descText, @NonNull TextView gbQtyText,
      @NonNull TextView knowText) {
    this.rootView = rootView;
    this.activityImage = activityImage;
    this.descText = descText;
    this.gbQtyText = gbQtyText;
    this.knowText = knowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowTaskFinishSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowTaskFinishSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view passed to bind is the layout's own ConstraintLayout root, since attachToRoot is
    // false; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.popupwindow_task_finish_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowTaskFinishSuccessBinding bind(@NonNull View rootView) {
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

      // tv_gb_qty is the id this layout has beyond the not-finished popup. If it is missing after
      // the image and description are found, the error names it and tv_know is not checked.
      id = R.id.tv_gb_qty;
      TextView gbQtyText = rootView.findViewById(id);
      if (gbQtyText == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView knowText = rootView.findViewById(id);
      if (knowText == null) {
        break missingId;
      }

      return new PopupwindowTaskFinishSuccessBinding((ConstraintLayout) rootView, activityImage,
          descText, gbQtyText, knowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
