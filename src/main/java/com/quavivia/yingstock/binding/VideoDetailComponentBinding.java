/*
 * Binds the layout_video_detail_component layout to fourteen typed children under a FrameLayout
 * root. The children are a SuperPlayerImmersionView, an FTCPointSeekBar, two TextViews, four
 * ImageViews, five ConstraintLayouts and an inner FrameLayout. The inflate overloads create the
 * tree and defer to bind. bind resolves the ids one at a time in declaration order and stops at
 * the first that is absent. It reports that id through getResourceName. A returned instance
 * therefore holds every view, and the root is cast only after all lookups succeed.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.tencent.liteav.demo.play.SuperPlayerImmersionView;
import com.tencent.liteav.demo.play.view.FTCPointSeekBar;

public final class VideoDetailComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoDefaultBgContainer;

  /**
   * This field's type comes from the imported com.tencent.liteav.demo.play.view package. The
   * layout must declare this exact class under f_seekbar_progress.
   */
  @NonNull
  public final FTCPointSeekBar fSeekbarProgress;

  @NonNull
  public final TextView fTvCurrent;

  @NonNull
  public final TextView fTvDuration;

  @NonNull
  public final FrameLayout flVideoPlayerContainer;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivGifLiveLoading;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final ImageView ivVideoPlayPause;

  /**
   * This field is typed as ConstraintLayout, unlike the ImageView fields beside it. The view with
   * id iv_video_stop_icon must be a ConstraintLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivVideoStopIcon;

  @NonNull
  public final ConstraintLayout layoutCurrentProgressBar;

  @NonNull
  public final ConstraintLayout layoutGifLiveLoading;

  @NonNull
  public final ConstraintLayout layoutProgressBar;

  /**
   * bind only finds and casts this player view. Nothing in this class configures it or starts
   * playback.
   */
  @NonNull
  public final SuperPlayerImmersionView txSuperPlayer;

  /**
   * The views are stored exactly as given, with no checks. bind is the only caller of this private
   * constructor, and it rejects each null first, so the non-null annotations hold.
   */
  private VideoDetailComponentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clVideoDefaultBgContainer,
      @NonNull FTCPointSeekBar fSeekbarProgress, @NonNull TextView fTvCurrent,
      @NonNull TextView fTvDuration, @NonNull FrameLayout flVideoPlayerContainer,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivGifLiveLoading,
      @NonNull ImageView ivPlayPause, @NonNull ImageView ivVideoPlayPause,
      @NonNull ConstraintLayout ivVideoStopIcon,
      @NonNull ConstraintLayout layoutCurrentProgressBar,
      @NonNull ConstraintLayout layoutGifLiveLoading,
      @NonNull ConstraintLayout layoutProgressBar,
      @NonNull SuperPlayerImmersionView txSuperPlayer) {
    this.rootView = rootView;
    this.clVideoDefaultBgContainer = clVideoDefaultBgContainer;
    this.fSeekbarProgress = fSeekbarProgress;
    this.fTvCurrent = fTvCurrent;
    this.fTvDuration = fTvDuration;
    this.flVideoPlayerContainer = flVideoPlayerContainer;
    this.ivFullScreen = ivFullScreen;
    this.ivGifLiveLoading = ivGifLiveLoading;
    this.ivPlayPause = ivPlayPause;
    this.ivVideoPlayPause = ivVideoPlayPause;
    this.ivVideoStopIcon = ivVideoStopIcon;
    this.layoutCurrentProgressBar = layoutCurrentProgressBar;
    this.layoutGifLiveLoading = layoutGifLiveLoading;
    this.layoutProgressBar = layoutProgressBar;
    this.txSuperPlayer = txSuperPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDetailComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the root take the parent's layout
    // params. The guarded addView below then adds it only when requested, and a null parent is
    // allowed only then.
    View root = inflater.inflate(R.layout.layout_video_detail_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailComponentBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared. A layout lacking several of them
      // reports only the earliest in this sequence.
      id = R.id.cl_video_default_bg_container;
      ConstraintLayout clVideoDefaultBgContainer = rootView.findViewById(id);
      if (clVideoDefaultBgContainer == null) {
        break missingId;
      }

      id = R.id.f_seekbar_progress;
      FTCPointSeekBar fSeekbarProgress = rootView.findViewById(id);
      if (fSeekbarProgress == null) {
        break missingId;
      }

      id = R.id.f_tv_current;
      TextView fTvCurrent = rootView.findViewById(id);
      if (fTvCurrent == null) {
        break missingId;
      }

      id = R.id.f_tv_duration;
      TextView fTvDuration = rootView.findViewById(id);
      if (fTvDuration == null) {
        break missingId;
      }

      id = R.id.fl_video_player_container;
      FrameLayout flVideoPlayerContainer = rootView.findViewById(id);
      if (flVideoPlayerContainer == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = rootView.findViewById(id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_gif_live_loading;
      ImageView ivGifLiveLoading = rootView.findViewById(id);
      if (ivGifLiveLoading == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageView ivPlayPause = rootView.findViewById(id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_video_play_pause;
      ImageView ivVideoPlayPause = rootView.findViewById(id);
      if (ivVideoPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_video_stop_icon;
      // The id iv_video_stop_icon is read into a ConstraintLayout. A different view type under
      // this id causes ClassCastException here, not the missing-view message.
      ConstraintLayout ivVideoStopIcon = rootView.findViewById(id);
      if (ivVideoStopIcon == null) {
        break missingId;
      }

      id = R.id.layout_current_progress_bar;
      ConstraintLayout layoutCurrentProgressBar = rootView.findViewById(id);
      if (layoutCurrentProgressBar == null) {
        break missingId;
      }

      id = R.id.layout_gif_live_loading;
      ConstraintLayout layoutGifLiveLoading = rootView.findViewById(id);
      if (layoutGifLiveLoading == null) {
        break missingId;
      }

      id = R.id.layout_progress_bar;
      ConstraintLayout layoutProgressBar = rootView.findViewById(id);
      if (layoutProgressBar == null) {
        break missingId;
      }

      id = R.id.tx_super_player;
      SuperPlayerImmersionView txSuperPlayer = rootView.findViewById(id);
      if (txSuperPlayer == null) {
        break missingId;
      }

      // This cast to FrameLayout runs after all fourteen lookups. A root of another type fails
      // only at this point.
      return new VideoDetailComponentBinding((FrameLayout) rootView, clVideoDefaultBgContainer,
          fSeekbarProgress, fTvCurrent, fTvDuration, flVideoPlayerContainer, ivFullScreen,
          ivGifLiveLoading, ivPlayPause, ivVideoPlayPause, ivVideoStopIcon,
          layoutCurrentProgressBar, layoutGifLiveLoading, layoutProgressBar, txSuperPlayer);
    }
    // If every view up to iv_play_pause exists but iv_video_play_pause does not, id holds
    // R.id.iv_video_play_pause when the break runs. The remaining five lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
