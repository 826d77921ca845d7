/*
 * Wraps the item_master_detail_audio_album layout: a LinearLayout root with a QMUIRadiusImageView
 * and three TextViews. inflate builds the tree and hands it to bind, which looks up the four
 * children in order and throws on the first one absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMasterDetailAudioAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.qmiv_bg. It must be a QMUIRadiusImageView, since the typed lookup casts
   * whatever view carries that id.
   */
  @NonNull
  public final QMUIRadiusImageView backgroundView;

  @NonNull
  public final TextView playCountView;

  /**
   * countView (tv_count) and playCountView (tv_audio_play_count) are separate ids, so renaming one
   * in the layout breaks only its own lookup.
   */
  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView titleView;

  private ItemMasterDetailAudioAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView backgroundView, @NonNull TextView playCountView,
      @NonNull TextView countView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.playCountView = playCountView;
    this.countView = countView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterDetailAudioAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterDetailAudioAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. With attachToParent true it must be non-null,
    // and the view is added before bind runs, so a bind failure leaves it attached.
    View root = inflater.inflate(R.layout.item_master_detail_audio_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterDetailAudioAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.qmiv_bg;
      QMUIRadiusImageView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.tv_audio_play_count;
      TextView playCountView = rootView.findViewById(id);
      if (playCountView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      // tv_title is taken from com.alrevel.share.R, not the app's R, so the layout must use the id
      // declared in that module.
      id = com.alrevel.share.R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemMasterDetailAudioAlbumBinding((LinearLayout) rootView, backgroundView,
          playCountView, countView, titleView);
    }
    // Example: if tv_title is absent, the first three lookups pass and id holds the share module's
    // tv_title id when its name is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
