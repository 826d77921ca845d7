/*
 * Binds a video-list row with a LinearLayout root, exposing three ImageViews and three TextViews.
 * inflate builds the row from item_master_video_list and passes it to bind. bind resolves each
 * view by id in order and throws a NullPointerException naming the first missing id. An instance
 * therefore exists only when all six views are present.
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

public final class ItemMasterVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cover;

  /**
   * A separate ImageView from play below, looked up by the iv_has_play_label id. The layout must
   * contain both.
   */
  @NonNull
  public final ImageView hasPlay;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView watchCount;

  /**
   * The constructor receives views in the order bind passes them; the three ImageViews and the
   * three TextViews each share a type, so an argument mix-up within a group still compiles.
   */
  private ItemMasterVideoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
      @NonNull ImageView hasPlay, @NonNull ImageView play, @NonNull TextView title,
      @NonNull TextView videoDuration, @NonNull TextView watchCount) {
    this.rootView = rootView;
    this.cover = cover;
    this.hasPlay = hasPlay;
    this.play = play;
    this.title = title;
    this.videoDuration = videoDuration;
    this.watchCount = watchCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater takes layout params from it but does not attach, so the
    // row root is what bind receives.
    View root = inflater.inflate(R.layout.item_master_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterVideoListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A break out of this labeled block skips construction. The id variable then still names the
    // view that failed, for the message below.
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_has_play_label;
      ImageView hasPlay = rootView.findViewById(id);
      if (hasPlay == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // This id comes from the com.alrevel.share R class, so the layout's title view must carry that
      // shared id.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      TextView videoDuration = rootView.findViewById(id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      TextView watchCount = rootView.findViewById(id);
      if (watchCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException even though
      // every child was found.
      return new ItemMasterVideoListBinding((LinearLayout) rootView, cover, hasPlay, play, title,
          videoDuration, watchCount);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
