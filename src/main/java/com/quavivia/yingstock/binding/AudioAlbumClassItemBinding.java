/*
 * Inflates the album-class item layout and keeps its LinearLayout root together with a
 * RecyclerView and a title TextView found inside it. Both inflate overloads finish in bind, which
 * looks up each child by ID. It builds the holder only when every lookup succeeds, and otherwise
 * throws an exception naming the resource that is missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class AudioAlbumClassItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView videoClassList;

  @NonNull
  public final TextView title;

  private AudioAlbumClassItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView videoClassList, @NonNull TextView title) {
    this.rootView = rootView;
    this.videoClassList = videoClassList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioAlbumClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioAlbumClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater read the root's layout params against
    // the parent, and makes it return the layout root itself rather than the parent. Attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.item_master_detail_audio_album_class, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioAlbumClassItemBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the ID searched last, so a break leaves it naming the first
    // view that was not found. For example, if rv_video_class is found but tv_title is not, the
    // message names tv_title.
    missingId: {
      id = R.id.rv_video_class;
      RecyclerView videoClassList = rootView.findViewById(id);
      if (videoClassList == null) {
        break missingId;
      }

      // This ID comes from com.alrevel.share.R, not from this app's R class.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AudioAlbumClassItemBinding((LinearLayout) rootView, videoClassList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
