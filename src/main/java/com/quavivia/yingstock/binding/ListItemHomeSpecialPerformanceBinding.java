/*
 * Binds the list_item_home_special_performance layout, whose root is a CardView, to eight public
 * view fields. These include a NiceImageView and a FillListView. The inflate overloads build the
 * tree and hand it to bind. bind searches seven ids one after another, reuses the root itself for
 * cardView, and returns an instance only when every lookup succeeds. Otherwise it throws an
 * exception naming the first id it did not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.FillListView;
import com.shehuan.niv.NiceImageView;

public final class ListItemHomeSpecialPerformanceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This view is found by R.id.image but typed as NiceImageView. The view with that id must be of
   * that type, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final NiceImageView coverImage;

  @NonNull
  public final ImageView imageView3;

  /**
   * This is the same object as the root, so getRoot and this field return one CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FillListView masterListView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView textView21;

  private ListItemHomeSpecialPerformanceBinding(@NonNull CardView rootView,
      @NonNull NiceImageView coverImage, @NonNull ImageView imageView3,
      @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
      @NonNull FillListView masterListView, @NonNull TextView contentText,
      @NonNull TextView titleText, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.imageView3 = imageView3;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.masterListView = masterListView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHomeSpecialPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHomeSpecialPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_home_special_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHomeSpecialPerformanceBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      NiceImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      // cardView is taken from the root by a cast and not by an id. It sits between two lookups
      // and never leads to the missing-view path.
      CardView cardView = (CardView) rootView;

      id = R.id.layout_content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.master_list_view;
      FillListView masterListView = rootView.findViewById(id);
      if (masterListView == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      // The root is cast twice, once for cardView and once here. Both casts give the same
      // reference.
      return new ListItemHomeSpecialPerformanceBinding((CardView) rootView, coverImage, imageView3,
          cardView, contentLayout, masterListView, contentText, titleText, textView21);
    }
    // If image through text_title resolve but textView21 does not, id holds R.id.textView21 here.
    // The exception message then names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
