/*
 * Binds a video item whose root view is the custom ItemMasterVideoLayout class and exposes four
 * children: an image and three TextViews. inflate builds the tree from the item_master_video
 * layout and calls bind. bind finds each child by id and throws a NullPointerException naming the
 * first missing one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.views.ItemMasterVideoLayout;

public final class ItemMasterVideoBinding implements ViewBinding {
  /**
   * Typed as ItemMasterVideoLayout, so getRoot gives callers that class directly without a cast.
   */
  @NonNull
  private final ItemMasterVideoLayout rootView;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView videoTitle;

  private ItemMasterVideoBinding(@NonNull ItemMasterVideoLayout rootView,
      @NonNull TextView masterName, @NonNull TextView playCount, @NonNull ImageView picture,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.masterName = masterName;
    this.playCount = playCount;
    this.picture = picture;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ItemMasterVideoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens on the next line
    // so the returned view is the item root.
    View root = inflater.inflate(R.layout.item_master_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterVideoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run picture first, then masterName, playCount and videoTitle. The first null one
    // ends the block and is the one reported.
    missingId: {
      id = R.id.iv_bg_picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tv_master_name;
      TextView masterName = rootView.findViewById(id);
      if (masterName == null) {
        break missingId;
      }

      id = R.id.tv_play_count;
      TextView playCount = rootView.findViewById(id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // The root must be an ItemMasterVideoLayout, or this cast throws ClassCastException after
      // the four lookups have succeeded.
      return new ItemMasterVideoBinding((ItemMasterVideoLayout) rootView, masterName, playCount,
          picture, videoTitle);
    }
    // Converts the failing id to its full resource name so the NullPointerException identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
