/*
 * Inflates or wraps the floating_master_activity layout and hands back a holder for its
 * ConstraintLayout root and three child views found by ID. Both inflate overloads end in bind,
 * which looks up every required child under the given root and builds the holder only if all are
 * present. A missing child makes bind throw a NullPointerException naming that ID, so a caller
 * never gets a holder with null fields.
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

@SuppressWarnings("unchecked")
public final class FloatingMasterActivityBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes that cast value for both
   * constructor arguments.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final View description;

  private FloatingMasterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView icon, @NonNull TextView message,
      @NonNull View description) {
    this.rootView = rootView;
    this.layout = layout;
    this.icon = icon;
    this.message = message;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingMasterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingMasterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, and a non-null parent only
    // supplies layout params. Attaching is done below, so bind always receives the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.floating_master_activity, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingMasterActivityBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than with the missing-ID message.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried. For
    // example, if iv_img exists but tv_msg does not, id is R.id.tv_msg when the block exits, and
    // the error below names tv_msg.
    missingId: {
      id = R.id.iv_img;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.v_desc;
      View description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      return new FloatingMasterActivityBinding((ConstraintLayout) rootView, layout, icon, message,
          description);
    }
    // getResourceName turns the int ID into its "package:id/name" text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
