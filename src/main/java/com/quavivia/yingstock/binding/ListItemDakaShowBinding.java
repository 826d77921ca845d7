/*
 * Wraps the list_item_daka_show layout. inflate creates the tree, and bind finds four required
 * children by id and stores each in a public final field beside the root. The lookups run in a
 * fixed order, so when several ids are absent only the first one checked is reported.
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
 * Instances come only from bind through the private constructor, so every field is non-null once
 * an instance exists.
 */
public final class ListItemDakaShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView textView2;

  private ListItemDakaShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull ImageView image, @NonNull TextView nameText,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.image = image;
    this.nameText = nameText;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDakaShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDakaShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must not be null, because addView is called on it.
    // The false flag here stops the inflater from attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.list_item_daka_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDakaShowBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so a child nested in an inner
      // layout is still found.
      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new ListItemDakaShowBinding((ConstraintLayout) rootView, contentText, image, nameText,
          textView2);
    }
    // If content, image and name are found but textView2 is not, id still holds R.id.textView2
    // when the break runs. The message then ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
