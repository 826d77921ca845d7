/*
 * Binds the face store layout: a LinearLayout root with a CirclePageIndicator and a
 * JazzyViewPager. inflate inflates the tree and hands it to bind. bind finds the indicator and
 * then the pager by ID, and throws naming the first one that is missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.views.CirclePageIndicator;
import com.quavivia.yingstock.business.customer.views.JazzyViewPager;

public final class FaceStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final JazzyViewPager pager;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FaceStoreBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull JazzyViewPager pager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_face_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceStoreBinding bind(@NonNull View rootView) {
    int id;
    // The indicator is looked up first, so if both views are missing the error names
    // face_indicator.
    missingId: {
      id = R.id.face_indicator;
      // The result is assigned to the declared class, so a view of another class at this ID throws
      // ClassCastException.
      CirclePageIndicator indicator = rootView.findViewById(R.id.face_indicator);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.face_pager;
      JazzyViewPager pager = rootView.findViewById(R.id.face_pager);
      if (pager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the top view is a LinearLayout.
      return new FaceStoreBinding((LinearLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
