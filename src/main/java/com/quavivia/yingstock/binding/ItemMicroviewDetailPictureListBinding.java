/*
 * Binds the item_microview_detail_picture_list layout, whose LinearLayout root holds an iv_picture
 * image. bind looks up only that image. pictureLayout is not found by id but is the root itself,
 * so getRoot and pictureLayout return the same object.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * View binding for the {@code item_microview_detail_picture_list} layout.
 */
public final class ItemMicroviewDetailPictureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView picture;

  /**
   * Same object as rootView; it is set from the root rather than from a lookup, so it can never be
   * missing.
   */
  @NonNull
  public final LinearLayout pictureLayout;

  private ItemMicroviewDetailPictureListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView picture, @NonNull LinearLayout pictureLayout) {
    this.rootView = rootView;
    this.picture = picture;
    this.pictureLayout = pictureLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicroviewDetailPictureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroviewDetailPictureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned root as the item itself.
    @NonNull View root = inflater.inflate(R.layout.item_microview_detail_picture_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMicroviewDetailPictureListBinding.bind(root);
  }

  @NonNull
  public static ItemMicroviewDetailPictureListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // Only iv_picture can break out of this block, so any exception names that id.
    missingId: {
      id = R.id.iv_picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      // The root view doubles as the picture layout, so changing the root type in the layout
      // breaks this cast and the one below.
      LinearLayout pictureLayout = (LinearLayout) rootView;

      return new ItemMicroviewDetailPictureListBinding((LinearLayout) rootView, picture,
          pictureLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
