/*
 * Binds the centered common dialog container, exposing two FrameLayouts, two LinearLayouts and
 * four TextViews for title, description, cancel and confirm. inflate creates the tree from
 * dialog_common_center_gravity_container and passes it to bind, which resolves each child in a
 * fixed order and stops at the first one missing. The root is held twice, as the private rootView
 * and as the public rootFrame, so getRootView and rootFrame give the same FrameLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class CommonCenterGravityContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  /**
   * Same object as rootView; no findViewById is done for it, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final LinearLayout childContainer;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private CommonCenterGravityContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout descriptionContainer, @NonNull FrameLayout rootFrame,
      @NonNull LinearLayout childContainer, @NonNull LinearLayout parentContainer,
      @NonNull TextView cancelView, @NonNull TextView confirmView,
      @NonNull TextView descriptionView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.rootFrame = rootFrame;
    this.childContainer = childContainer;
    this.parentContainer = parentContainer;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static CommonCenterGravityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCenterGravityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the root
    // while still returning the root; with attach true it would return the parent instead, which
    // bind cannot use.
    View root = inflater.inflate(R.layout.dialog_common_center_gravity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCenterGravityContainerBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so a break names exactly the first missing view, checked in the
    // order description container, child container, parent container, cancel, confirm,
    // description, title.
    int id;
    missingId:
    {
      id = R.id.fl_description_container;
      FrameLayout descriptionContainer = rootView.findViewById(id);
      if (descriptionContainer == null) {
        break missingId;
      }

      // The root frame comes from rootView itself instead of an id lookup, which is why this step
      // has no null check and cannot break.
      FrameLayout rootFrame_ = (FrameLayout) rootView;

      id = R.id.ll_child_container;
      LinearLayout childContainer = rootView.findViewById(id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.ll_parent_container;
      LinearLayout parentContainer = rootView.findViewById(id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelView = rootView.findViewById(id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      // tv_description and tv_title use com.alrevel.share.R ids. The remaining children use the app's
      // R.
      id = com.alrevel.share.R.id.tv_description;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root element must be a FrameLayout for this cast; it is the same object already cast
      // into rootFrame_.
      return new CommonCenterGravityContainerBinding((FrameLayout) rootView, descriptionContainer,
          rootFrame_, childContainer, parentContainer, cancelView, confirmView, descriptionView,
          titleView);
    }
    // Only reachable by break; getResourceName converts the saved int into the readable
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
