/*
 * Binds the follow-master reason dialog, whose ConstraintLayout root holds a confirm area, a
 * reason text, a title and a divider view. inflate loads dialog_follow_master_reason and forwards
 * the root to bind. bind finds the four children in turn and throws a NullPointerException naming
 * the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FollowMasterReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root and found by layout_confirm; it is not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout confirmLayout;

  @NonNull
  public final TextView reasonDescription;

  @NonNull
  public final TextView titleView;

  /**
   * Typed as a plain View, so the view_line child may be of any view class.
   */
  @NonNull
  public final View lineView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private FollowMasterReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout confirmLayout, @NonNull TextView reasonDescription,
      @NonNull TextView titleView, @NonNull View lineView) {
    this.rootView = rootView;
    this.confirmLayout = confirmLayout;
    this.reasonDescription = reasonDescription;
    this.titleView = titleView;
    this.lineView = lineView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FollowMasterReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowMasterReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView so that bind is always handed the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_follow_master_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowMasterReasonBinding bind(@NonNull View rootView) {
    // Assigned before each findViewById so the failure path knows which id was missing.
    int id;
    missingId:
    {
      id = R.id.layout_confirm;
      ConstraintLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.reason_des;
      TextView reasonDescription = rootView.findViewById(id);
      if (reasonDescription == null) {
        break missingId;
      }

      // This tv_title is com.alrevel.share.R's id, while the other three use the app's R.
      id = com.alrevel.share.R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // Requires the root element to be a ConstraintLayout for the cast.
      return new FollowMasterReasonBinding((ConstraintLayout) rootView, confirmLayout,
          reasonDescription, titleView, lineView);
    }
    // With, say, reason_des absent, confirmLayout was already found but is dropped, and the
    // message carries the reason_des resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
