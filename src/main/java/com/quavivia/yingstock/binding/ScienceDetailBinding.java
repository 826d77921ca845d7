package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * Typed view references for activity_science_detail, with ids from this app, com.alrevel.share and
 * com.quavivia.plhb.
 */
public final class ScienceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View statusBarView;

  private ScienceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull Space space, @NonNull TextView titleText, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.fragmentContainer = fragmentContainer;
    this.space = space;
    this.titleText = titleText;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScienceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScienceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent, if requested, happens only after inflation; a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_science_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScienceDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first missing view breaks out with id still set to it, so the error names exactly that
    // view.
    missingId: {
      id = R.id.fl_back;
      FrameLayout backContainer = rootView.findViewById(id);
      if (backContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // tv_title comes from com.alrevel.share; a same-named id in another R class is a different value
      // and would not match.
      id = com.alrevel.share.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The status bar id is taken from com.quavivia.plhb, unlike the com.libs.core one used by
      // other bindings.
      id = com.quavivia.plhb.R.id.view_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // Every argument is non-null here because each lookup above returned early on null.
      return new ScienceDetailBinding((LinearLayout) rootView, backContainer, fragmentContainer,
          space, titleText, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
