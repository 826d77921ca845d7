/*
 * Binds a video-class item with a LinearLayout root, a background image and three TextViews. Both
 * inflate overloads end in bind. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first id not found.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemMasterVideoClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoPlayCount;

  /**
   * The parameter order is background, count, title, videoPlayCount. Three of these are TextViews,
   * so an argument swap would compile but mislabel the text fields.
   */
  private ItemMasterVideoClassBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView background, @NonNull TextView count, @NonNull TextView title,
      @NonNull TextView videoPlayCount) {
    this.rootView = rootView;
    this.background = background;
    this.count = count;
    this.title = title;
    this.videoPlayCount = videoPlayCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterVideoClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterVideoClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view equal to the layout root; addView runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_master_video_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterVideoClassBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // R.id.iv_bg is also looked up by ItemMasterRecommendVideoBinding. Ids only need to be
      // unique within the tree that findViewById searches here.
      id = R.id.iv_bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      // title uses the tv_title id from the com.alrevel.share R class, so the layout must reference
      // that shared id, not a local one.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_video_play_count;
      TextView videoPlayCount = rootView.findViewById(id);
      if (videoPlayCount == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found; any other root
      // type throws ClassCastException.
      return new ItemMasterVideoClassBinding((LinearLayout) rootView, background, count, title,
          videoPlayCount);
    }
    // Reached only through a break, with id naming the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
