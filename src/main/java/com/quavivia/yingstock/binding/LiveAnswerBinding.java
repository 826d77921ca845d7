/*
 * Gives typed access to the nineteen child views of R.layout.activity_live_answer: a
 * ConstraintLayout root with video containers, a cover image, a comment list, a text input with a
 * send control, and loading and progress layouts. Both inflate overloads inflate
 * activity_live_answer and hand the root to bind. bind looks the views up in alphabetical order of
 * id and throws on the first one missing, so a returned binding has no null fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class LiveAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a TextView, so the view with id btn_sendmsg may be any TextView subclass in the
   * layout.
   */
  @NonNull
  public final TextView btnSendmsg;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout flAnswerContainer;

  @NonNull
  public final ImageView iconPeopleIcon;

  @NonNull
  public final ImageView ivLiveCard;

  @NonNull
  public final ImageView ivLiveClose;

  @NonNull
  public final ImageView ivLiveShare;

  @NonNull
  public final ImageView ivProgress;

  /**
   * layoutInput, layoutProgress and layoutSendComment are nested ConstraintLayouts found by their
   * own ids; none of them is the root, which stays private and is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final ConstraintLayout layoutProgress;

  @NonNull
  public final ConstraintLayout layoutSendComment;

  /**
   * The only editable view in this binding; its id is live_input_text.
   */
  @NonNull
  public final EditText liveInputText;

  @NonNull
  public final TextView onlineNumTv;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView textTip;

  @NonNull
  public final TextView tvLiveCard;

  /**
   * videoContainer and videoRootView are two distinct FrameLayouts, found under video_container
   * and video_root_view; neither is the ConstraintLayout root.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout videoRootView;

  private LiveAnswerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSendmsg,
      @NonNull ImageView coverImage, @NonNull FrameLayout flAnswerContainer,
      @NonNull ImageView iconPeopleIcon, @NonNull ImageView ivLiveCard,
      @NonNull ImageView ivLiveClose, @NonNull ImageView ivLiveShare, @NonNull ImageView ivProgress,
      @NonNull ConstraintLayout layoutInput, @NonNull FrameLayout layoutLoading,
      @NonNull ConstraintLayout layoutProgress, @NonNull ConstraintLayout layoutSendComment,
      @NonNull EditText liveInputText, @NonNull TextView onlineNumTv,
      @NonNull RecyclerView rvComment, @NonNull TextView textTip, @NonNull TextView tvLiveCard,
      @NonNull FrameLayout videoContainer, @NonNull FrameLayout videoRootView) {
    this.rootView = rootView;
    this.btnSendmsg = btnSendmsg;
    this.coverImage = coverImage;
    this.flAnswerContainer = flAnswerContainer;
    this.iconPeopleIcon = iconPeopleIcon;
    this.ivLiveCard = ivLiveCard;
    this.ivLiveClose = ivLiveClose;
    this.ivLiveShare = ivLiveShare;
    this.ivProgress = ivProgress;
    this.layoutInput = layoutInput;
    this.layoutLoading = layoutLoading;
    this.layoutProgress = layoutProgress;
    this.layoutSendComment = layoutSendComment;
    this.liveInputText = liveInputText;
    this.onlineNumTv = onlineNumTv;
    this.rvComment = rvComment;
    this.textTip = textTip;
    this.tvLiveCard = tvLiveCard;
    this.videoContainer = videoContainer;
    this.videoRootView = videoRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes that depend on a parent are not turned
    // into layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the screen's root rather than the parent; the
    // parent only serves to build layout params.
    View root = inflater.inflate(R.layout.activity_live_answer, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With nineteen lookups in alphabetical order of id, a layout missing both rv_comment and
    // video_container reports only rv_comment, because the break at rv_comment skips the rest.
    missingId: {
      id = R.id.btn_sendmsg;
      TextView btnSendmsg = rootView.findViewById(id);
      if (btnSendmsg == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.fl_answer_container;
      FrameLayout flAnswerContainer = rootView.findViewById(id);
      if (flAnswerContainer == null) {
        break missingId;
      }

      id = R.id.icon_people_icon;
      ImageView iconPeopleIcon = rootView.findViewById(id);
      if (iconPeopleIcon == null) {
        break missingId;
      }

      id = R.id.iv_live_card;
      ImageView ivLiveCard = rootView.findViewById(id);
      if (ivLiveCard == null) {
        break missingId;
      }

      id = R.id.iv_live_close;
      ImageView ivLiveClose = rootView.findViewById(id);
      if (ivLiveClose == null) {
        break missingId;
      }

      id = R.id.iv_live_share;
      ImageView ivLiveShare = rootView.findViewById(id);
      if (ivLiveShare == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView ivProgress = rootView.findViewById(id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.layout_input;
      ConstraintLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      FrameLayout layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      ConstraintLayout layoutProgress = rootView.findViewById(id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_send_comment;
      ConstraintLayout layoutSendComment = rootView.findViewById(id);
      if (layoutSendComment == null) {
        break missingId;
      }

      id = R.id.live_input_text;
      EditText liveInputText = rootView.findViewById(id);
      if (liveInputText == null) {
        break missingId;
      }

      id = R.id.online_num_tv;
      TextView onlineNumTv = rootView.findViewById(id);
      if (onlineNumTv == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.text_tip;
      TextView textTip = rootView.findViewById(id);
      if (textTip == null) {
        break missingId;
      }

      id = R.id.tv_live_card;
      TextView tvLiveCard = rootView.findViewById(id);
      if (tvLiveCard == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_root_view;
      FrameLayout videoRootView = rootView.findViewById(id);
      if (videoRootView == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all nineteen finds succeed;
      // the arguments follow the same order as the lookups and the fields.
      return new LiveAnswerBinding((ConstraintLayout) rootView, btnSendmsg, coverImage,
          flAnswerContainer, iconPeopleIcon, ivLiveCard, ivLiveClose, ivLiveShare, ivProgress,
          layoutInput, layoutLoading, layoutProgress, layoutSendComment, liveInputText,
          onlineNumTv, rvComment, textTip, tvLiveCard, videoContainer, videoRootView);
    }
    // getResourceName yields the full package:type/entry name of the failing id for the message,
    // so the exception names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
