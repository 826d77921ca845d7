/*
 * Inflates or wraps the floating_master_live layout and exposes its ConstraintLayout root with two
 * children found by ID. The inflate overloads hand the new root to bind. bind checks each required
 * child in a fixed order and either returns a holder with every field set or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

@SuppressWarnings("unchecked")
public final class FloatingMasterLiveBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, since bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView operation;

  @NonNull
  public final View close;

  private FloatingMasterLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView operation, @NonNull View close) {
    this.rootView = rootView;
    this.layout = layout;
    this.operation = operation;
    this.close = close;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingMasterLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingMasterLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, and parent only shapes layout params. Attaching
    // happens in the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.floating_master_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingMasterLiveBinding bind(@NonNull View rootView) {
    // The cast comes before the ID checks, so a wrong root type throws ClassCastException even if
    // both children exist.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id;
    // ivOperation is checked before vClose. If both are absent, the message reports ivOperation,
    // because the block is left at the first null.
    missingId: {
      id = R.id.ivOperation;
      ImageView operation = rootView.findViewById(id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.vClose;
      View close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      return new FloatingMasterLiveBinding((ConstraintLayout) rootView, layout, operation, close);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
