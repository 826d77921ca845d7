/*
 * Inflates the audio list item layout and wraps its LinearLayout root with two ImageViews and four
 * TextViews taken from it. The two inflate methods create the view tree and hand it to bind. bind
 * resolves the six children in a fixed order and stops at the first one that is absent, reporting
 * it by resource name. Callers reach the row through getRoot and fill in the public fields
 * directly.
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

public final class AudioListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView radioPlayIcon;

  @NonNull
  public final TextView masterName;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView radioDuration;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all six
   * lookups have returned non-null views.
   */
  private AudioListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo,
      @NonNull ImageView radioPlayIcon, @NonNull TextView masterName, @NonNull TextView playCount,
      @NonNull TextView radioDuration, @NonNull TextView title) {
    this.rootView = rootView;
    this.photo = photo;
    this.radioPlayIcon = radioPlayIcon;
    this.masterName = masterName;
    this.playCount = playCount;
    this.radioDuration = radioDuration;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root have nothing to resolve against, and
    // the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded here; the inflater still uses the parent for
    // layout params, and the root is added manually so that the returned view is always the item
    // root.
    View root = inflater.inflate(R.layout.item_master_detail_audio_list, parent, false);
    if (attachToParent) {
      // This throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching, so the exception path below can report exactly
    // which view was missing. If iv_photo and iv_radio_play_icon resolve but tv_master_name does
    // not, id still equals R.id.tv_master_name when the break jumps out.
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

      // Unlike the other IDs here, this one is read from com.alrevel.share.R.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that is the layout's top-level element.
      return new AudioListItemBinding((LinearLayout) rootView, photo, radioPlayIcon, masterName,
          playCount, radioDuration, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
