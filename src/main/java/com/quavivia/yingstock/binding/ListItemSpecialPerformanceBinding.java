/*
 * Binds list_item_special_performance, collecting its ConstraintLayout root and nine children from
 * library and platform types as public final fields. The children include a NiceImageView, a
 * FillListView, two ImageViews, a plain View and four TextViews. inflate turns the layout into
 * views and passes the root to bind. bind resolves all nine in a fixed order before calling the
 * private constructor, so no field is ever left null. A layout lacking any id, or holding one of
 * these ids on a view of an incompatible class, fails inside bind rather than later at use.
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
import com.libs.core.common.view.simple.FillListView;
import com.shehuan.niv.NiceImageView;

/**
 * Instances cannot be subclassed, and all view references are fixed at construction.
 */
public final class ListItemSpecialPerformanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NiceImageView image;

  @NonNull
  public final ImageView imageHotTheme;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final FillListView masterListView;

  @NonNull
  public final View tempView;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDaka;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView21;

  /**
   * Parameter order mirrors bind's lookup order; bind must pass arguments in exactly this order,
   * because several share a type.
   */
  private ListItemSpecialPerformanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull NiceImageView image, @NonNull ImageView imageHotTheme, @NonNull ImageView imageView3,
      @NonNull FillListView masterListView, @NonNull View tempView, @NonNull TextView textContent,
      @NonNull TextView textDaka, @NonNull TextView textTitle, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.image = image;
    this.imageHotTheme = imageHotTheme;
    this.imageView3 = imageView3;
    this.masterListView = masterListView;
    this.tempView = tempView;
    this.textContent = textContent;
    this.textDaka = textDaka;
    this.textTitle = textTitle;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpecialPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpecialPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.list_item_special_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSpecialPerformanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Nine lookups in order: image, image_hot_theme, imageView3, master_list_view, temp_view,
    // text_content, text_daka, text_title, textView21. If master_list_view is missing, the
    // exception names it even when later views are also absent.
    missingId: {
      id = R.id.image;
      // The generic findViewById casts to NiceImageView on assignment, so a plain ImageView with
      // this id throws ClassCastException.
      NiceImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_hot_theme;
      ImageView imageHotTheme = rootView.findViewById(id);
      if (imageHotTheme == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.master_list_view;
      FillListView masterListView = rootView.findViewById(id);
      if (masterListView == null) {
        break missingId;
      }

      id = R.id.temp_view;
      // Typed as plain View, so any widget class with this id passes.
      View tempView = rootView.findViewById(id);
      if (tempView == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.text_daka;
      TextView textDaka = rootView.findViewById(id);
      if (textDaka == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ListItemSpecialPerformanceBinding((ConstraintLayout) rootView, image,
          imageHotTheme, imageView3, masterListView, tempView, textContent, textDaka, textTitle,
          textView21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
