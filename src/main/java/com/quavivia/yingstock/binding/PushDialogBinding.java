/*
 * Gives typed access to the views of the activity_push_dialog layout: a close icon, two
 * relative-layout regions under the cancel and scan IDs, and a message text view. The inflate
 * overloads inflate the layout without attaching it, optionally add it to a parent, and hand the
 * root to bind. bind resolves all four children, or throws naming the first one that is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PushDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound from R.id.rlay_cancel and R.id.rlay_scan respectively; the field names reorder the words
   * of the IDs.
   */
  @NonNull
  public final RelativeLayout cancelLayout;

  @NonNull
  public final RelativeLayout scanLayout;

  @NonNull
  public final TextView tvMsgContent;

  private PushDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout cancelLayout, @NonNull RelativeLayout scanLayout,
      @NonNull TextView tvMsgContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.cancelLayout = cancelLayout;
    this.scanLayout = scanLayout;
    this.tvMsgContent = tvMsgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself; the root is added to the parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushDialogBinding bind(@NonNull View rootView) {
    int id;
    // Checks run close, cancel, scan, then message, and the first null result decides which ID the
    // exception reports.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlay_cancel;
      RelativeLayout cancelLayout = rootView.findViewById(id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.rlay_scan;
      RelativeLayout scanLayout = rootView.findViewById(id);
      if (scanLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView tvMsgContent = rootView.findViewById(id);
      if (tvMsgContent == null) {
        break missingId;
      }

      return new PushDialogBinding((LinearLayout) rootView, ivClose, cancelLayout, scanLayout,
          tvMsgContent);
    }
    // Builds the message from the full resource name of the failed ID, not from the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
