/*
 * Wraps the activity_permission_web layout, whose only required child is the btn_permission
 * Button, together with its ConstraintLayout root. inflate inflates the layout and bind checks for
 * that button, throwing a NullPointerException with its name if it is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PermissionWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button permissionButton;

  private PermissionWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button permissionButton) {
    this.rootView = rootView;
    this.permissionButton = permissionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating; a true attachToParent adds the root later and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_permission_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionWebBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // With a single lookup, the labeled block has one exit: a null button breaks to the throw, and
    // success returns the binding from inside.
    missingId: {
      id = R.id.btn_permission;
      Button permissionButton = rootView.findViewById(R.id.btn_permission);
      if (permissionButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout with a top view of another class fails here
      // with ClassCastException.
      return new PermissionWebBinding((ConstraintLayout) rootView, permissionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
