/*
 * Holds the three child views of the item_home_video_view2 layout together with its RelativeLayout
 * root. Callers get an instance through inflate, which creates the tree, or through bind on an
 * existing tree. Either way, every field is checked non-null before the constructor runs, and a
 * missing child makes bind throw.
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

public final class ItemHomeVideoView2Binding implements ViewBinding {

  private final RelativeLayout rootView;

  public final TextView categoryName;

  public final TextView playCount;

  public final ImageView videoImage;

  private ItemHomeVideoView2Binding(RelativeLayout rootView, TextView categoryName,
      TextView playCount, ImageView videoImage) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.playCount = playCount;
    this.videoImage = videoImage;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVideoView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_video_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoView2Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error after the block can name whichever of the
    // three was missing. For example, if category_name is found but play_count is not, the error
    // names play_count.
    int id;
    missingId: {
      id = R.id.category_name;
      TextView categoryName = rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.video_img;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      return new ItemHomeVideoView2Binding((RelativeLayout) rootView, categoryName, playCount,
          videoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
