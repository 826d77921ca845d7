/*
 * Wraps the item_radio_layout tree in typed fields for its cover and play images and its three
 * text views. inflate builds the tree and hands it to bind, which resolves the five children in
 * order and stops at the first absent one. Only a complete set reaches the constructor. getRoot
 * returns the outer LinearLayout.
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

public final class RadioHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView counts;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  private RadioHomeItemBinding(@NonNull LinearLayout root, @NonNull ImageView cover,
      @NonNull ImageView play, @NonNull TextView counts, @NonNull TextView date,
      @NonNull TextView desc) {
    this.root = root;
    this.cover = cover;
    this.play = play;
    this.counts = counts;
    this.date = date;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root's layout_ attributes produce no
    // layout params until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_radio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind keeps lookup and validation in one place for freshly inflated and
    // already existing views alike.
    return bind(root);
  }

  @NonNull
  public static RadioHomeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_radio_home_cover;
      ImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_radio_home_play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tv_radio_home_counts;
      TextView counts = rootView.findViewById(id);
      if (counts == null) {
        break missingId;
      }

      id = R.id.tv_radio_home_date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_radio_home_des;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      // This line is reached only when all five lookups returned non-null. The cast requires the
      // layout root to be a LinearLayout.
      return new RadioHomeItemBinding((LinearLayout) rootView, cover, play, counts, date, desc);
    }
    // Because id is reassigned before each lookup, a missing tv_radio_home_date leaves id at that
    // value and the message ends in "id/tv_radio_home_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
