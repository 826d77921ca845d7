/*
 * Binds the item_home_video_lay layout: a LinearLayout root holding a TextView and a GridView,
 * both required. inflate builds the tree and passes it to bind. bind checks the two ids in order
 * and throws NullPointerException with the missing id's resource name if either is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemHomeVideoLayBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final TextView moreButton;

  public final GridView videoGrid;

  private ItemHomeVideoLayBinding(LinearLayout rootView, TextView moreButton, GridView videoGrid) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.videoGrid = videoGrid;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The root is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_video_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoLayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more_btn;
      TextView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      // Reached only after more_btn was found. If video_grid_view is missing, id now holds it and
      // the error reports this id.
      id = R.id.video_grid_view;
      GridView videoGrid = rootView.findViewById(id);
      if (videoGrid == null) {
        break missingId;
      }

      return new ItemHomeVideoLayBinding((LinearLayout) rootView, moreButton, videoGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
