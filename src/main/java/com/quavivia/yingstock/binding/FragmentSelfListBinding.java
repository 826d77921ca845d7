/*
 * Binds the fragment_self_list layout: a ConstraintLayout root with two FrameLayout containers and
 * a SelfListSignalComponent. inflate builds the tree, attaches it on request, and delegates to
 * bind. bind finds the three views in order and constructs the binding only when none is null,
 * otherwise it throws naming the first absent id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.SelfListSignalComponent;

public final class FragmentSelfListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSelfContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SelfListSignalComponent slsComponent;

  private FragmentSelfListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSelfContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull SelfListSignalComponent slsComponent) {
    this.rootView = rootView;
    this.flSelfContainer = flSelfContainer;
    this.fragmentContainer = fragmentContainer;
    this.slsComponent = slsComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params; addView below is the only
    // attach step, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfListBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so a break leaves the id of the missing view for the error
    // message.
    int id;
    missingId: {
      id = R.id.fl_self_container;
      FrameLayout flSelfContainer = rootView.findViewById(id);
      if (flSelfContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.sls_component;
      SelfListSignalComponent slsComponent = rootView.findViewById(id);
      if (slsComponent == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views; casting the root requires a
      // ConstraintLayout root.
      return new FragmentSelfListBinding((ConstraintLayout) rootView, flSelfContainer,
          fragmentContainer, slsComponent);
    }
    // Example: if sls_component is missing, both containers were found first, and the message
    // names sls_component.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
