/*
 * Binds the list_item_v_recommend row: content text, image, a divider view and name text under a
 * ConstraintLayout root. inflate creates the row and bind looks up the four ids in order, content,
 * image, line, name, and returns the binding only when all are present.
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

public final class RecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain View, so any widget with the line id satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView nameView;

  private RecommendItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentView,
      @NonNull ImageView imageView, @NonNull View lineView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.imageView = imageView;
    this.lineView = lineView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is split from inflation. addView below runs only when attachToParent is true and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_v_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.content;
      // The typed assignment throws ClassCastException if the content id belongs to a view that is
      // not a TextView.
      TextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      // Unlike the other three lookups, this one cannot fail on type, because the target is View.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
      return new RecommendItemBinding((ConstraintLayout) rootView, contentView, imageView, lineView,
          nameView);
    }
    // The message takes the name of whichever of the four ids failed first, for example id/line
    // when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
