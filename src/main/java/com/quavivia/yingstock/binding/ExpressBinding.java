/*
 * Holds typed references to the five children of the express item layout under its RelativeLayout
 * root: three TextViews, an ImageView and a plain View. Callers get an instance from inflate or
 * bind; bind checks count, express, image_share, line and time in that order and throws a
 * NullPointerException naming the first one findViewById cannot find, so a binding never holds a
 * null field.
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
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ExpressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView expressText;

  @NonNull
  public final ImageView imageShareView;

  /**
   * Typed as View, so any view class with the line ID satisfies bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView timeText;

  private ExpressBinding(@NonNull RelativeLayout rootView, @NonNull TextView countText,
      @NonNull TextView expressText, @NonNull ImageView imageShareView, @NonNull View lineView,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.countText = countText;
    this.expressText = expressText;
    this.imageShareView = imageShareView;
    this.lineView = lineView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpressBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Lookup order decides the error: with count present and express absent, id is R.id.express
    // when the break runs, and image_share, line and time are never searched.
    missingId: {
      id = R.id.count;
      TextView countText = rootView.findViewById(R.id.count);
      if (countText == null) {
        break missingId;
      }

      id = R.id.express;
      TextView expressText = rootView.findViewById(R.id.express);
      if (expressText == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShareView = rootView.findViewById(R.id.image_share);
      if (imageShareView == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = rootView.findViewById(R.id.line);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = rootView.findViewById(R.id.time);
      if (timeText == null) {
        break missingId;
      }

      // Both the root cast and the constructor call happen only after all five lookups succeed.
      return new ExpressBinding((RelativeLayout) rootView, countText, expressText, imageShareView,
          lineView, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
