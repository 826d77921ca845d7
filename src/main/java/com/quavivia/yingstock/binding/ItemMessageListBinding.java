/*
 * Binds the item_message_list layout, rooted at a LinearLayout, to five typed child views. Both
 * inflate overloads build the tree and pass it to bind. bind searches the five ids in order and
 * returns a binding only if all are found; otherwise it throws with the name of the first missing
 * one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * View binding for the {@code item_message_list} layout.
 */
public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView express;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView time;

  /**
   * Declared as plain View, so a view of any type carrying the view_point id satisfies the lookup;
   * the same holds for viewTopGap.
   */
  @NonNull
  public final View viewPoint;

  @NonNull
  public final View viewTopGap;

  private ItemMessageListBinding(@NonNull LinearLayout rootView, @NonNull TextView express,
      @NonNull ImageView imageShare, @NonNull TextView time, @NonNull View viewPoint,
      @NonNull View viewTopGap) {
    this.rootView = rootView;
    this.express = express;
    this.imageShare = imageShare;
    this.time = time;
    this.viewPoint = viewPoint;
    this.viewTopGap = viewTopGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Any attach happens separately below, so the
    // returned binding always wraps the item root.
    @NonNull View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMessageListBinding.bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // Lookups run in declaration order, so when several ids are missing only the first one appears
    // in the exception, for example express before time.
    missingId: {
      id = R.id.express;
      TextView express = rootView.findViewById(id);
      if (express == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = rootView.findViewById(id);
      if (viewPoint == null) {
        break missingId;
      }

      id = R.id.view_top_gap;
      View viewTopGap = rootView.findViewById(id);
      if (viewTopGap == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMessageListBinding((LinearLayout) rootView, express, imageShare, time,
          viewPoint, viewTopGap);
    }
    // Reached only when a lookup breaks out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
