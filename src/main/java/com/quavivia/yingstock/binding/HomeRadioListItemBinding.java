/*
 * Inflates the home radio list row and wraps its LinearLayout root with two ImageViews, five
 * TextViews and two plain Views. Both inflate methods call bind on the new tree. bind looks up all
 * nine children in a fixed sequence and constructs the holder only if none is missing. The first
 * absent view ends the search and is reported through a NullPointerException carrying its resource
 * name.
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

public final class HomeRadioListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView radioPlayIcon;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView radioDuration;

  @NonNull
  public final TextView title;

  /**
   * This is typed only as View, so nothing beyond plain View methods is available without a cast.
   */
  @NonNull
  public final View point;

  @NonNull
  public final View topGap;

  /**
   * bind is the only caller, and it passes nine views that have each passed a null check.
   */
  private HomeRadioListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo,
      @NonNull ImageView radioPlayIcon, @NonNull TextView createTime,
      @NonNull TextView masterName, @NonNull TextView playCount, @NonNull TextView radioDuration,
      @NonNull TextView title, @NonNull View point, @NonNull View topGap) {
    this.rootView = rootView;
    this.photo = photo;
    this.radioPlayIcon = radioPlayIcon;
    this.createTime = createTime;
    this.masterName = masterName;
    this.playCount = playCount;
    this.radioDuration = radioDuration;
    this.title = title;
    this.point = point;
    this.topGap = topGap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRadioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRadioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but not attached, which makes the
    // call return the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_master_home_radio_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRadioListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the nine lookups. After a break it therefore names the
    // first missing view: if the seven text and image views are all found but view_point is not,
    // id is R.id.view_point and view_top_gap is never searched.
    missingId: {
      id = R.id.iv_photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.iv_radio_play_icon;
      ImageView radioPlayIcon = rootView.findViewById(id);
      if (radioPlayIcon == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView createTime = rootView.findViewById(id);
      if (createTime == null) {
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

      id = R.id.tv_radio_duration;
      TextView radioDuration = rootView.findViewById(id);
      if (radioDuration == null) {
        break missingId;
      }

      // This ID is read from com.alrevel.share.R, not from this app's R class.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // view_point and view_top_gap come from this app's R class again, after the single
      // shared-module ID above.
      id = R.id.view_point;
      View point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.view_top_gap;
      View topGap = rootView.findViewById(id);
      if (topGap == null) {
        break missingId;
      }

      // The root is assumed to be a LinearLayout; any other top-level type makes this cast throw.
      return new HomeRadioListItemBinding((LinearLayout) rootView, photo, radioPlayIcon, createTime,
          masterName, playCount, radioDuration, title, point, topGap);
    }
    // The numeric id is converted back to its resource name so the error shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
