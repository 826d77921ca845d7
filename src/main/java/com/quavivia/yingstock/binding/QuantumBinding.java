/*
 * Binds the activity_quantum layout, a LinearLayout root with a top bar component and a frame
 * container, into final public fields. Both inflate overloads end in bind. bind checks the top bar
 * first and then the frame, and throws with the resource name of the first view it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

public final class QuantumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTopBarComponent topBar;

  @NonNull
  public final FrameLayout frameQuantum;

  private QuantumBinding(@NonNull LinearLayout rootView, @NonNull CommonTopBarComponent topBar,
      @NonNull FrameLayout frameQuantum) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.frameQuantum = frameQuantum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuantumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and added to parent only on request; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_quantum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuantumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The top bar is looked up by a literal integer rather than an R field, so the build does
      // not update this ID when resources change.
      id = 2131296706;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.frame_quantum;
      FrameLayout frameQuantum = rootView.findViewById(id);
      if (frameQuantum == null) {
        break missingId;
      }

      return new QuantumBinding((LinearLayout) rootView, topBar, frameQuantum);
    }
    // Reports the first failed lookup by resource name; a missing frame is only reported after the
    // top bar has been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
