/*
 * Wraps the item_master_audio_view2 layout: a LinearLayout root with five TextViews, an ImageView,
 * a RelativeLayout, a FrameLayout and a PlayStatusLayout. inflate turns the layout into views and
 * calls bind, which resolves the nine children by id in a fixed order. It returns a holder only
 * when every lookup finds a view; otherwise it throws with the name of the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.PlayStatusLayout;

public final class ItemMasterAudioView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioDescView;

  /**
   * An ImageView from audio_iv, while audioLayout comes from the separate layout_audio_iv id. bind
   * does not check that one sits inside the other.
   */
  @NonNull
  public final ImageView audioIconView;

  @NonNull
  public final TextView audioNameView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final RelativeLayout audioLayout;

  /**
   * Same layout_direction and text_direction pair as in ItemMasterArticleView2Binding, both looked
   * up from this root.
   */
  @NonNull
  public final FrameLayout directionLayout;

  /**
   * Bound from R.id.playStatusLayout. ItemMasterArticlePublicBinding binds the same view type from
   * layout_play_audio, so the two layouts are not interchangeable here.
   */
  @NonNull
  public final PlayStatusLayout playStatusLayout;

  @NonNull
  public final TextView directionView;

  @NonNull
  public final TextView timeView;

  private ItemMasterAudioView2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView audioDescView, @NonNull ImageView audioIconView,
      @NonNull TextView audioNameView, @NonNull TextView categoryView,
      @NonNull RelativeLayout audioLayout, @NonNull FrameLayout directionLayout,
      @NonNull PlayStatusLayout playStatusLayout, @NonNull TextView directionView,
      @NonNull TextView timeView) {
    this.rootView = rootView;
    this.audioDescView = audioDescView;
    this.audioIconView = audioIconView;
    this.audioNameView = audioNameView;
    this.categoryView = categoryView;
    this.audioLayout = audioLayout;
    this.directionLayout = directionLayout;
    this.playStatusLayout = playStatusLayout;
    this.directionView = directionView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterAudioView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterAudioView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent.
    // attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_master_audio_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterAudioView2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at any break id names the view that was
      // just not found.
      id = R.id.audio_desc;
      TextView audioDescView = rootView.findViewById(id);
      if (audioDescView == null) {
        break missingId;
      }

      id = R.id.audio_iv;
      ImageView audioIconView = rootView.findViewById(id);
      if (audioIconView == null) {
        break missingId;
      }

      id = R.id.audio_name;
      TextView audioNameView = rootView.findViewById(id);
      if (audioNameView == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.layout_audio_iv;
      RelativeLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.layout_direction;
      FrameLayout directionLayout = rootView.findViewById(id);
      if (directionLayout == null) {
        break missingId;
      }

      id = R.id.playStatusLayout;
      // A view of another class under playStatusLayout would throw ClassCastException on this
      // assignment rather than reach the missing-id message.
      PlayStatusLayout playStatusLayout = rootView.findViewById(id);
      if (playStatusLayout == null) {
        break missingId;
      }

      id = R.id.text_direction;
      TextView directionView = rootView.findViewById(id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new ItemMasterAudioView2Binding((LinearLayout) rootView, audioDescView, audioIconView,
          audioNameView, categoryView, audioLayout, directionLayout, playStatusLayout,
          directionView, timeView);
    }
    // Example: with only time_tv absent, eight lookups pass and the message names time_tv's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
