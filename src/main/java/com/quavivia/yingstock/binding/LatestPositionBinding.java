/*
 * Holds typed references to the views of the fragment_latest_position layout, whose root must be a
 * LinearLayout. Both inflate overloads end in bind. bind looks up each child by id in a fixed
 * order and builds the instance only when all are found; the first missing id is reported by
 * resource name in a NullPointerException.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.FillListView;

public final class LatestPositionBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind, cast to LinearLayout once all three
   * children were found.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button experienceBtn;

  @NonNull
  public final FillListView latestPositionLv;

  @NonNull
  public final LinearLayout permissionView;

  private LatestPositionBinding(@NonNull LinearLayout rootLayout, @NonNull Button experienceBtn,
      @NonNull FillListView latestPositionLv, @NonNull LinearLayout permissionView) {
    this.rootLayout = rootLayout;
    this.experienceBtn = experienceBtn;
    this.latestPositionLv = latestPositionLv;
    this.permissionView = permissionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LatestPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_latest_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestPositionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.experience_btn;
      Button experienceBtn = rootView.findViewById(id);
      if (experienceBtn == null) {
        break missingId;
      }

      id = R.id.latest_position_lv;
      FillListView latestPositionLv = rootView.findViewById(id);
      if (latestPositionLv == null) {
        break missingId;
      }

      id = R.id.permission_view;
      LinearLayout permissionView = rootView.findViewById(id);
      if (permissionView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even though every
      // child lookup already succeeded.
      return new LatestPositionBinding((LinearLayout) rootView, experienceBtn, latestPositionLv,
          permissionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
