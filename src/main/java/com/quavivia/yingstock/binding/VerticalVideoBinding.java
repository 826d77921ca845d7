/*
 * Wraps a RelativeLayout-rooted layout and keeps typed references to its nine required children,
 * including two separate error containers and a VerticalViewPager. inflate builds the tree from
 * the layout resource and hands it to bind. bind resolves each ID in declaration order and builds
 * the binding only when all nine are found. Otherwise it throws a NullPointerException that names
 * the first missing ID. The fields are final and fixed for the object's whole life.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.video.VerticalViewPager;

public final class VerticalVideoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind. getRoot returns it without any further
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView liveOffLineImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ConstraintLayout secondaryErrorLayout;

  @NonNull
  public final TextView knowFirstText;

  @NonNull
  public final TextView liveOffLineText;

  @NonNull
  public final TextView liveOffLineMoreText;

  /**
   * The view under verticalviewpager must be this app class or a subclass. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VerticalViewPager verticalPager;

  /**
   * The arguments arrive from bind already null-checked. The constructor only copies them, so it
   * does no validation of its own.
   */
  private VerticalVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView liveOffLineImage, @NonNull ImageView closeImage,
      @NonNull ConstraintLayout errorLayout, @NonNull ConstraintLayout secondaryErrorLayout,
      @NonNull TextView knowFirstText, @NonNull TextView liveOffLineText,
      @NonNull TextView liveOffLineMoreText, @NonNull VerticalViewPager verticalPager) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.liveOffLineImage = liveOffLineImage;
    this.closeImage = closeImage;
    this.errorLayout = errorLayout;
    this.secondaryErrorLayout = secondaryErrorLayout;
    this.knowFirstText = knowFirstText;
    this.liveOffLineText = liveOffLineText;
    this.liveOffLineMoreText = liveOffLineMoreText;
    this.verticalPager = verticalPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the root be returned and bound directly. Any
    // attaching is done just below.
    View root = inflater.inflate(R.layout.activity_vertical_video, parent, false);
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the lookup, so a break leaves id set to the first ID that
    // findViewById could not resolve.
    missingId: {
      id = R.id.iv_img_first;
      ImageView firstImage = rootView.findViewById(R.id.iv_img_first);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_live_off_line;
      ImageView liveOffLineImage = rootView.findViewById(R.id.iv_live_off_line);
      if (liveOffLineImage == null) {
        break missingId;
      }

      id = R.id.iv_video_close;
      ImageView closeImage = rootView.findViewById(R.id.iv_video_close);
      if (closeImage == null) {
        break missingId;
      }

      // layout_error and layout_secondary_error are distinct IDs, and both must exist. Finding one
      // does not satisfy the other.
      id = R.id.layout_error;
      ConstraintLayout errorLayout = rootView.findViewById(R.id.layout_error);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.layout_secondary_error;
      ConstraintLayout secondaryErrorLayout = rootView.findViewById(R.id.layout_secondary_error);
      if (secondaryErrorLayout == null) {
        break missingId;
      }

      id = R.id.tv_know_first;
      TextView knowFirstText = rootView.findViewById(R.id.tv_know_first);
      if (knowFirstText == null) {
        break missingId;
      }

      id = R.id.tv_live_off_line;
      TextView liveOffLineText = rootView.findViewById(R.id.tv_live_off_line);
      if (liveOffLineText == null) {
        break missingId;
      }

      id = R.id.tv_live_off_line_more;
      TextView liveOffLineMoreText = rootView.findViewById(R.id.tv_live_off_line_more);
      if (liveOffLineMoreText == null) {
        break missingId;
      }

      id = R.id.verticalviewpager;
      VerticalViewPager verticalPager = rootView.findViewById(R.id.verticalviewpager);
      if (verticalPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups are non-null. The root cast fails if the tree is not
      // rooted in a RelativeLayout.
      return new VerticalVideoBinding((RelativeLayout) rootView, firstImage, liveOffLineImage,
          closeImage, errorLayout, secondaryErrorLayout, knowFirstText, liveOffLineText,
          liveOffLineMoreText, verticalPager);
    }
    // Converts the recorded numeric ID to its resource name, for example an entry ending in
    // tv_know_first if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
