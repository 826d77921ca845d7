/*
 * Binds the views of the list_data_empty_view layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each required child by id, in
 * order, and either returns a filled instance or throws an exception naming the first id it could
 * not find.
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

public final class ListDataEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view: bind assigns the cast root here, so this field needs
   * no id lookup and can never be the reported missing view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView placeEmptyImage;

  @NonNull
  public final TextView emptyTipsText;

  private ListDataEmptyViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView placeEmptyImage,
      @NonNull TextView emptyTipsText) {
    this.rootView = rootView;
    this.container = container;
    this.placeEmptyImage = placeEmptyImage;
    this.emptyTipsText = emptyTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDataEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDataEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root the parent's layout params without
    // adding it. Attaching happens on the next line, so a null parent works only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.list_data_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDataEmptyViewBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast throws ClassCastException if the root is not a ConstraintLayout, before any
      // child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.place_empty_iv;
      ImageView placeEmptyImage = rootView.findViewById(id);
      if (placeEmptyImage == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView emptyTipsText = rootView.findViewById(id);
      if (emptyTipsText == null) {
        break missingId;
      }

      return new ListDataEmptyViewBinding((ConstraintLayout) rootView, container, placeEmptyImage,
          emptyTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
