/*
 * Holds typed references to the six child views of one recommended-video item, whose root is a
 * ConstraintLayout. The inflate overloads build the view tree and delegate to bind. bind resolves
 * each child by id, stopping at the first missing one to throw a NullPointerException that names
 * it.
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

/**
 * The only way to get an instance is bind, directly or through inflate; all views are fixed at
 * construction.
 */
public final class ItemMasterRecommendVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView hotIcon;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final TextView recommendDesc;

  @NonNull
  public final TextView time;

  private ItemMasterRecommendVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView hotIcon, @NonNull TextView hotText,
      @NonNull TextView masterName, @NonNull TextView recommendDesc, @NonNull TextView time) {
    this.rootView = rootView;
    this.background = background;
    this.hotIcon = hotIcon;
    this.hotText = hotText;
    this.masterName = masterName;
    this.recommendDesc = recommendDesc;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterRecommendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterRecommendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; the
    // optional addView then attaches it by hand.
    View root = inflater.inflate(R.layout.item_master_recommend_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterRecommendVideoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A break from this labeled block jumps past the constructor to the throw, leaving id set to
    // the view that was not found.
    missingId: {
      id = R.id.iv_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_hot_icon;
      ImageView hotIcon = rootView.findViewById(id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.tv_hot_text;
      TextView hotText = rootView.findViewById(id);
      if (hotText == null) {
        break missingId;
      }

      // recommendDesc is looked up before masterName, which is the reverse of their order in the
      // constructor. When both are missing, the error names tv_recommend_des.
      id = R.id.tv_recommend_des;
      TextView recommendDesc = rootView.findViewById(id);
      if (recommendDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommend_master_name;
      TextView masterName = rootView.findViewById(id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.tv_recommend_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups have passed.
      return new ItemMasterRecommendVideoBinding((ConstraintLayout) rootView, background, hotIcon,
          hotText, masterName, recommendDesc, time);
    }
    // Only reached through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
