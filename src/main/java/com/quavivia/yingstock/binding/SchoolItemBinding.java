/*
 * Binds the list_item_stock_school row, a title and a content TextView under a ConstraintLayout
 * root. inflate builds the row and bind resolves content and then title, returning the binding or
 * throwing with the resource name of the first id that is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class SchoolItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  private SchoolItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached row with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation. addView does the
    // attaching and needs parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_stock_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.content;
      // The lookup order is content then title. If both are missing, only content is reported.
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.title;
      // The typed assignment casts, so a non-TextView with the title id throws ClassCastException.
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new SchoolItemBinding((ConstraintLayout) rootView, contentView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
