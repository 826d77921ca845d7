/*
 * Binds the views of activity_master_live_detail, a FrameLayout-rooted layout holding an EditText,
 * a RecyclerView, a ScrollView and a TXCloudVideoView among other views. inflate reads the layout
 * and passes the root to bind. bind resolves every required id in order, throws with the resource
 * name of the first null, and otherwise builds the instance through the private constructor.
 * Several fields are named differently from the ids they come from, and the constructor is where
 * each id is mapped to its field.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Field names do not always follow the layout ids. layoutCommentInfo comes from
 * cl_comment_list_container, expandInput from et_expand_input and gifLiveLoading from
 * iv_gif_live_loading. layoutCommentInput comes from ll_expand_send_comment_container,
 * layoutMasterInfo from ll_master_info_container, layoutTopBar from ll_top_bar_container and
 * scrollComment from sl_comment_container.
 */
public final class MasterLiveDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText expandInput;

  /**
   * This field is not an id lookup. bind casts the root into it, so container and getRoot() are
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView gifLiveLoading;

  @NonNull
  public final ImageView ivAddAttention;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivLiveClose;

  @NonNull
  public final ImageView ivLiveOffLine;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout layoutCommentInfo;

  @NonNull
  public final LinearLayout layoutCommentInput;

  @NonNull
  public final LinearLayout layoutMasterInfo;

  @NonNull
  public final LinearLayout layoutTopBar;

  @NonNull
  public final QMUIRadiusImageView qmivMasterPhoto;

  @NonNull
  public final RecyclerView rvCommentList;

  @NonNull
  public final ScrollView scrollComment;

  @NonNull
  public final TextView tvLiveOffLine;

  @NonNull
  public final TextView tvLiveOffLineMore;

  @NonNull
  public final TextView tvMasterName;

  @NonNull
  public final TextView tvSendComment;

  @NonNull
  public final TXCloudVideoView txVideoPlayerView;

  @NonNull
  public final FrameLayout videoRootView;

  @NonNull
  public final View viewCommentFloat;

  /**
   * Parameter names follow the layout ids while the fields use other names. bind's call must match
   * the order here, not the field order. With many ImageView and LinearLayout neighbours, a
   * swapped argument would still compile.
   */
  private MasterLiveDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCommentListContainer, @NonNull EditText etExpandInput,
      @NonNull FrameLayout container, @NonNull ImageView ivAddAttention,
      @NonNull ImageView ivFullScreen, @NonNull ImageView ivGifLiveLoading,
      @NonNull ImageView ivLiveClose, @NonNull ImageView ivLiveOffLine, @NonNull ImageView ivShare,
      @NonNull LinearLayout llExpandSendCommentContainer,
      @NonNull LinearLayout llMasterInfoContainer, @NonNull LinearLayout llTopBarContainer,
      @NonNull QMUIRadiusImageView qmivMasterPhoto, @NonNull RecyclerView rvCommentList,
      @NonNull ScrollView slCommentContainer, @NonNull TextView tvLiveOffLine,
      @NonNull TextView tvLiveOffLineMore, @NonNull TextView tvMasterName,
      @NonNull TextView tvSendComment, @NonNull TXCloudVideoView txVideoPlayerView,
      @NonNull FrameLayout videoRootView, @NonNull View viewCommentFloat) {
    this.rootView = rootView;
    this.layoutCommentInfo = clCommentListContainer;
    this.expandInput = etExpandInput;
    this.container = container;
    this.ivAddAttention = ivAddAttention;
    this.ivFullScreen = ivFullScreen;
    this.gifLiveLoading = ivGifLiveLoading;
    this.ivLiveClose = ivLiveClose;
    this.ivLiveOffLine = ivLiveOffLine;
    this.ivShare = ivShare;
    this.layoutCommentInput = llExpandSendCommentContainer;
    this.layoutMasterInfo = llMasterInfoContainer;
    this.layoutTopBar = llTopBarContainer;
    this.qmivMasterPhoto = qmivMasterPhoto;
    this.rvCommentList = rvCommentList;
    this.scrollComment = slCommentContainer;
    this.tvLiveOffLine = tvLiveOffLine;
    this.tvLiveOffLineMore = tvLiveOffLineMore;
    this.tvMasterName = tvMasterName;
    this.tvSendComment = tvSendComment;
    this.txVideoPlayerView = txVideoPlayerView;
    this.videoRootView = videoRootView;
    this.viewCommentFloat = viewCommentFloat;
  }

  /**
   * Covariant override of the interface's View return type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root element's layout attributes are not turned into LayoutParams by the
   * inflater.
   */
  @NonNull
  public static MasterLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false obtains LayoutParams of the parent's type, and attaching
    // happens through addView, so bind gets the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_master_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout. It is cast into container after only two lookups and again for
   * the constructor, so another root type throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public static MasterLiveDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // Checks run in the constructor's parameter order, and only the first missing id reaches the
      // error. For example, with et_expand_input and iv_share both gone, the message names
      // et_expand_input.
      id = R.id.cl_comment_list_container;
      ConstraintLayout clCommentListContainer = rootView.findViewById(id);
      if (clCommentListContainer == null) {
        break missingId;
      }

      id = R.id.et_expand_input;
      EditText etExpandInput = rootView.findViewById(id);
      if (etExpandInput == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups, so a non-FrameLayout root fails here even if
      // views after this point are also missing.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_add_attention;
      ImageView ivAddAttention = rootView.findViewById(id);
      if (ivAddAttention == null) {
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

      id = R.id.iv_live_close;
      ImageView ivLiveClose = rootView.findViewById(id);
      if (ivLiveClose == null) {
        break missingId;
      }

      id = R.id.iv_live_off_line;
      ImageView ivLiveOffLine = rootView.findViewById(id);
      if (ivLiveOffLine == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_expand_send_comment_container;
      LinearLayout llExpandSendCommentContainer = rootView.findViewById(id);
      if (llExpandSendCommentContainer == null) {
        break missingId;
      }

      id = R.id.ll_master_info_container;
      LinearLayout llMasterInfoContainer = rootView.findViewById(id);
      if (llMasterInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_top_bar_container;
      LinearLayout llTopBarContainer = rootView.findViewById(id);
      if (llTopBarContainer == null) {
        break missingId;
      }

      id = R.id.qmiv_master_photo;
      QMUIRadiusImageView qmivMasterPhoto = rootView.findViewById(id);
      if (qmivMasterPhoto == null) {
        break missingId;
      }

      id = R.id.rv_comment_list;
      RecyclerView rvCommentList = rootView.findViewById(id);
      if (rvCommentList == null) {
        break missingId;
      }

      id = R.id.sl_comment_container;
      ScrollView slCommentContainer = rootView.findViewById(id);
      if (slCommentContainer == null) {
        break missingId;
      }

      id = R.id.tv_live_off_line;
      TextView tvLiveOffLine = rootView.findViewById(id);
      if (tvLiveOffLine == null) {
        break missingId;
      }

      id = R.id.tv_live_off_line_more;
      TextView tvLiveOffLineMore = rootView.findViewById(id);
      if (tvLiveOffLineMore == null) {
        break missingId;
      }

      id = R.id.tv_master_name;
      TextView tvMasterName = rootView.findViewById(id);
      if (tvMasterName == null) {
        break missingId;
      }

      id = R.id.tv_send_comment;
      TextView tvSendComment = rootView.findViewById(id);
      if (tvSendComment == null) {
        break missingId;
      }

      // The generic findViewById result is cast at this assignment. A view with this id that is
      // not a TXCloudVideoView would pass the null check and then fail with ClassCastException.
      id = R.id.tx_video_player_view;
      TXCloudVideoView txVideoPlayerView = rootView.findViewById(id);
      if (txVideoPlayerView == null) {
        break missingId;
      }

      id = R.id.video_root_view;
      FrameLayout videoRootView = rootView.findViewById(id);
      if (videoRootView == null) {
        break missingId;
      }

      // Plain View type, so any widget carrying this id satisfies the check.
      id = R.id.view_comment_float;
      View viewCommentFloat = rootView.findViewById(id);
      if (viewCommentFloat == null) {
        break missingId;
      }

      // Arguments use the id-based local names. The constructor then stores each under its field
      // name, for example clCommentListContainer as layoutCommentInfo.
      return new MasterLiveDetailBinding((FrameLayout) rootView, clCommentListContainer,
          etExpandInput, container, ivAddAttention, ivFullScreen, ivGifLiveLoading, ivLiveClose,
          ivLiveOffLine, ivShare, llExpandSendCommentContainer, llMasterInfoContainer,
          llTopBarContainer, qmivMasterPhoto, rvCommentList, slCommentContainer, tvLiveOffLine,
          tvLiveOffLineMore, tvMasterName, tvSendComment, txVideoPlayerView, videoRootView,
          viewCommentFloat);
    }
    // id still holds the failed lookup, and getResourceName turns it into package:type/entry form.
    // A missing rv_comment_list is reported ending in id/rv_comment_list, thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
