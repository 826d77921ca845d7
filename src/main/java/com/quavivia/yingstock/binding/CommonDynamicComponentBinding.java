/*
 * Holds direct references to the children of the layout_common_dynamic_component layout, so
 * callers read fields instead of repeating findViewById. Both inflate overloads end in bind, which
 * searches the root's subtree for each child and calls the private constructor only when all of
 * them are present. A built instance therefore never holds a null view. The root must be a
 * LinearLayout because bind casts it before construction, and getRoot and getRootView return that
 * same object. Views are looked up once, so a child swapped into the hierarchy later is not
 * reflected in these final fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.tencent.liteav.demo.play.SuperPlayerPortraitView;

public final class CommonDynamicComponentBinding implements ViewBinding {
    /**
     * The inflated root; getRootView returns it typed as LinearLayout and getRoot returns it as a
     * plain View.
     */
    private final LinearLayout rootView;

    /**
     * Bound to R.id.ConstraintLayout_delete.
     */
    public final ConstraintLayout deleteLayout;

    /**
     * Bound to R.id.cl_operation.
     */
    public final ConstraintLayout operationLayout;

    /**
     * Bound to R.id.cl_video_default_bg_container.
     */
    public final ConstraintLayout videoBgContainer;

    /**
     * Bound to R.id.ctl_audio_container.
     */
    public final ConstraintLayout audioContainer;

    /**
     * Bound to R.id.fl_video_player_container.
     */
    public final FrameLayout videoPlayerContainer;

    /**
     * Bound to R.id.iv_audio_play_icon.
     */
    public final ImageView audioPlayIcon;

    /**
     * Bound to R.id.iv_comment_icon.
     */
    public final ImageView commentIcon;

    /**
     * Bound to R.id.iv_has_delete.
     */
    public final ImageView hasDeleteIcon;

    /**
     * Bound to R.id.iv_icon.
     */
    public final ImageView icon;

    /**
     * Bound to R.id.iv_play_icon.
     */
    public final ImageView playIcon;

    /**
     * Bound to R.id.iv_video_cover_picture.
     */
    public final ImageView videoCoverPicture;

    /**
     * Bound to R.id.layout_comment.
     */
    public final ConstraintLayout commentLayout;

    /**
     * Bound to R.id.linearLayout_view.
     */
    public final LinearLayout linearLayoutView;

    /**
     * Bound to R.id.ll_master_info_container.
     */
    public final LinearLayout masterInfoContainer;

    /**
     * Bound to R.id.ll_user_info_container.
     */
    public final LinearLayout userInfoContainer;

    /**
     * Bound to R.id.rv_picture, which is a different list from the rv_pics view held in
     * recyclerView.
     */
    public final RecyclerView picturesRecycler;

    /**
     * Bound to R.id.rv_pics, not rv_picture.
     */
    public final RecyclerView recyclerView;

    /**
     * Bound to R.id.tv_agree; the matching icon glyph sits in agreeIcon.
     */
    public final TextView agreeText;

    /**
     * Bound to R.id.tv_agree_icon and typed as the app's IconFontTextView, so the layout must
     * declare that class for this ID.
     */
    public final IconFontTextView agreeIcon;

    /**
     * Bound to R.id.tv_article_content.
     */
    public final TextView articleContent;

    /**
     * Bound to R.id.tv_article_title.
     */
    public final TextView articleTitle;

    /**
     * Bound to R.id.tv_audio_duration.
     */
    public final TextView audioDuration;

    /**
     * Bound to R.id.tv_comment, which is separate from the ImageView commentIcon and the
     * IconFontTextView commentTextIcon.
     */
    public final TextView commentText;

    /**
     * Bound to R.id.tv_comment_icon.
     */
    public final IconFontTextView commentTextIcon;

    /**
     * Bound to R.id.tv_create_time; userCreateTime is a separate view.
     */
    public final TextView createTime;

    /**
     * Bound to R.id.tv_label.
     */
    public final TextView label;

    /**
     * Bound to R.id.tv_name; userName is a separate view.
     */
    public final TextView name;

    /**
     * Bound to R.id.tv_read_qty.
     */
    public final TextView readQty;

    /**
     * Bound to R.id.tv_share.
     */
    public final TextView shareText;

    /**
     * Bound to R.id.tv_share_icon as an IconFontTextView.
     */
    public final IconFontTextView shareIcon;

    /**
     * Bound to R.id.tv_up_label.
     */
    public final TextView upLabel;

    /**
     * Bound to R.id.tv_user_comment.
     */
    public final TextView userComment;

    /**
     * Bound to R.id.tv_user_create_time.
     */
    public final TextView userCreateTime;

    /**
     * Bound to R.id.tv_user_name.
     */
    public final TextView userName;

    /**
     * Bound to R.id.tv_video_duration.
     */
    public final TextView videoDuration;

    /**
     * Bound to R.id.tv_video_title.
     */
    public final TextView videoTitle;

    /**
     * Bound to R.id.tv_video_watch_count.
     */
    public final TextView videoWatchCount;

    /**
     * Bound to R.id.tx_super_player and typed as the player view class from the imported
     * com.tencent.liteav package.
     */
    public final SuperPlayerPortraitView superPlayer;

    /**
     * Bound to R.id.v_agree as a plain View, so only View members are reachable without a cast.
     */
    public final View agreeView;

    /**
     * Bound to R.id.v_comment as a plain View.
     */
    public final View commentView;

    /**
     * Bound to R.id.v_share as a plain View.
     */
    public final View shareView;

    @Override
    public View getRoot() {
        // Delegating keeps getRoot and the typed getRootView on the one stored root.
        return getRootView();
    }

    /**
     * Stores the references without checks; only bind calls it, and only after every lookup
     * returned non-null.
     */
    private CommonDynamicComponentBinding(LinearLayout rootView, ConstraintLayout deleteLayout,
            ConstraintLayout operationLayout, ConstraintLayout videoBgContainer,
            ConstraintLayout audioContainer, FrameLayout videoPlayerContainer,
            ImageView audioPlayIcon, ImageView commentIcon, ImageView hasDeleteIcon, ImageView icon,
            ImageView playIcon, ImageView videoCoverPicture, ConstraintLayout commentLayout,
            LinearLayout linearLayoutView, LinearLayout masterInfoContainer,
            LinearLayout userInfoContainer, RecyclerView picturesRecycler,
            RecyclerView recyclerView, TextView agreeText, IconFontTextView agreeIcon,
            TextView articleContent, TextView articleTitle, TextView audioDuration,
            TextView commentText, IconFontTextView commentTextIcon, TextView createTime,
            TextView label, TextView name, TextView readQty, TextView shareText,
            IconFontTextView shareIcon, TextView upLabel, TextView userComment,
            TextView userCreateTime, TextView userName, TextView videoDuration, TextView videoTitle,
            TextView videoWatchCount, SuperPlayerPortraitView superPlayer, View agreeView,
            View commentView, View shareView) {
        this.rootView = rootView;
        this.deleteLayout = deleteLayout;
        this.operationLayout = operationLayout;
        this.videoBgContainer = videoBgContainer;
        this.audioContainer = audioContainer;
        this.videoPlayerContainer = videoPlayerContainer;
        this.audioPlayIcon = audioPlayIcon;
        this.commentIcon = commentIcon;
        this.hasDeleteIcon = hasDeleteIcon;
        this.icon = icon;
        this.playIcon = playIcon;
        this.videoCoverPicture = videoCoverPicture;
        this.commentLayout = commentLayout;
        this.linearLayoutView = linearLayoutView;
        this.masterInfoContainer = masterInfoContainer;
        this.userInfoContainer = userInfoContainer;
        this.picturesRecycler = picturesRecycler;
        this.recyclerView = recyclerView;
        this.agreeText = agreeText;
        this.agreeIcon = agreeIcon;
        this.articleContent = articleContent;
        this.articleTitle = articleTitle;
        this.audioDuration = audioDuration;
        this.commentText = commentText;
        this.commentTextIcon = commentTextIcon;
        this.createTime = createTime;
        this.label = label;
        this.name = name;
        this.readQty = readQty;
        this.shareText = shareText;
        this.shareIcon = shareIcon;
        this.upLabel = upLabel;
        this.userComment = userComment;
        this.userCreateTime = userCreateTime;
        this.userName = userName;
        this.videoDuration = videoDuration;
        this.videoTitle = videoTitle;
        this.videoWatchCount = videoWatchCount;
        this.superPlayer = superPlayer;
        this.agreeView = agreeView;
        this.commentView = commentView;
        this.shareView = shareView;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    /**
     * Passes a null parent, so the result is detached and the root's layout_ attributes have no
     * parent to be resolved against.
     */
    public static CommonDynamicComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommonDynamicComponentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when a parent is given, so parent only supplies the
        // root's layout params and inflate returns the layout root rather than the parent.
        View root = inflater.inflate(R.layout.layout_common_dynamic_component, parent, false);
        if (attachToParent) {
            // Attaching is a separate step; if attachToParent is true and parent is null, this
            // throws NullPointerException.
            parent.addView(root);
        }
        // bind receives the layout root, not the parent, so lookups stay inside the inflated
        // subtree.
        return bind(root);
    }

    /**
     * findViewById also checks rootView itself, so any view whose subtree carries these IDs can be
     * bound. For example, if only tv_share is absent, id holds R.id.tv_share when the block is
     * left, and the message ends with the name getResourceName gives it, of the form
     * package:id/tv_share.
     */
    public static CommonDynamicComponentBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Leaving this labeled block skips the return, so any code reached after it runs with id
        // set to the lookup that failed.
        missingId: {
            // id is assigned before each findViewById; swapping that order would make a failure
            // report the previous ID.
            id = R.id.ConstraintLayout_delete;
            ConstraintLayout deleteLayout = rootView.findViewById(R.id.ConstraintLayout_delete);
            if (deleteLayout == null) {
                break missingId;
            }

            id = R.id.cl_operation;
            ConstraintLayout operationLayout = rootView.findViewById(R.id.cl_operation);
            if (operationLayout == null) {
                break missingId;
            }

            id = R.id.cl_video_default_bg_container;
            ConstraintLayout videoBgContainer = rootView.findViewById(R.id.cl_video_default_bg_container);
            if (videoBgContainer == null) {
                break missingId;
            }

            id = R.id.ctl_audio_container;
            ConstraintLayout audioContainer = rootView.findViewById(R.id.ctl_audio_container);
            if (audioContainer == null) {
                break missingId;
            }

            id = R.id.fl_video_player_container;
            FrameLayout videoPlayerContainer = rootView.findViewById(R.id.fl_video_player_container);
            if (videoPlayerContainer == null) {
                break missingId;
            }

            id = R.id.iv_audio_play_icon;
            ImageView audioPlayIcon = rootView.findViewById(R.id.iv_audio_play_icon);
            if (audioPlayIcon == null) {
                break missingId;
            }

            id = R.id.iv_comment_icon;
            ImageView commentIcon = rootView.findViewById(R.id.iv_comment_icon);
            if (commentIcon == null) {
                break missingId;
            }

            id = R.id.iv_has_delete;
            ImageView hasDeleteIcon = rootView.findViewById(R.id.iv_has_delete);
            if (hasDeleteIcon == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView icon = rootView.findViewById(R.id.iv_icon);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_play_icon;
            ImageView playIcon = rootView.findViewById(R.id.iv_play_icon);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.iv_video_cover_picture;
            ImageView videoCoverPicture = rootView.findViewById(R.id.iv_video_cover_picture);
            if (videoCoverPicture == null) {
                break missingId;
            }

            id = R.id.layout_comment;
            ConstraintLayout commentLayout = rootView.findViewById(R.id.layout_comment);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout_view;
            LinearLayout linearLayoutView = rootView.findViewById(R.id.linearLayout_view);
            if (linearLayoutView == null) {
                break missingId;
            }

            id = R.id.ll_master_info_container;
            LinearLayout masterInfoContainer = rootView.findViewById(R.id.ll_master_info_container);
            if (masterInfoContainer == null) {
                break missingId;
            }

            id = R.id.ll_user_info_container;
            LinearLayout userInfoContainer = rootView.findViewById(R.id.ll_user_info_container);
            if (userInfoContainer == null) {
                break missingId;
            }

            id = R.id.rv_picture;
            // The type is inferred from the assignment, so a view with this ID that is not a
            // RecyclerView throws ClassCastException here instead of taking the null path.
            RecyclerView picturesRecycler = rootView.findViewById(R.id.rv_picture);
            if (picturesRecycler == null) {
                break missingId;
            }

            id = R.id.rv_pics;
            RecyclerView recyclerView = rootView.findViewById(R.id.rv_pics);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_agree;
            TextView agreeText = rootView.findViewById(R.id.tv_agree);
            if (agreeText == null) {
                break missingId;
            }

            id = R.id.tv_agree_icon;
            // The same inferred cast applies, so tv_agree_icon must be an IconFontTextView, or a
            // ClassCastException escapes bind.
            IconFontTextView agreeIcon = rootView.findViewById(R.id.tv_agree_icon);
            if (agreeIcon == null) {
                break missingId;
            }

            id = R.id.tv_article_content;
            TextView articleContent = rootView.findViewById(R.id.tv_article_content);
            if (articleContent == null) {
                break missingId;
            }

            id = R.id.tv_article_title;
            TextView articleTitle = rootView.findViewById(R.id.tv_article_title);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.tv_audio_duration;
            TextView audioDuration = rootView.findViewById(R.id.tv_audio_duration);
            if (audioDuration == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView commentText = rootView.findViewById(R.id.tv_comment);
            if (commentText == null) {
                break missingId;
            }

            id = R.id.tv_comment_icon;
            IconFontTextView commentTextIcon = rootView.findViewById(R.id.tv_comment_icon);
            if (commentTextIcon == null) {
                break missingId;
            }

            id = R.id.tv_create_time;
            TextView createTime = rootView.findViewById(R.id.tv_create_time);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView label = rootView.findViewById(R.id.tv_label);
            if (label == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView name = rootView.findViewById(R.id.tv_name);
            if (name == null) {
                break missingId;
            }

            id = R.id.tv_read_qty;
            TextView readQty = rootView.findViewById(R.id.tv_read_qty);
            if (readQty == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView shareText = rootView.findViewById(R.id.tv_share);
            if (shareText == null) {
                break missingId;
            }

            id = R.id.tv_share_icon;
            IconFontTextView shareIcon = rootView.findViewById(R.id.tv_share_icon);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.tv_up_label;
            TextView upLabel = rootView.findViewById(R.id.tv_up_label);
            if (upLabel == null) {
                break missingId;
            }

            id = R.id.tv_user_comment;
            TextView userComment = rootView.findViewById(R.id.tv_user_comment);
            if (userComment == null) {
                break missingId;
            }

            id = R.id.tv_user_create_time;
            TextView userCreateTime = rootView.findViewById(R.id.tv_user_create_time);
            if (userCreateTime == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView userName = rootView.findViewById(R.id.tv_user_name);
            if (userName == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView videoDuration = rootView.findViewById(R.id.tv_video_duration);
            if (videoDuration == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView videoTitle = rootView.findViewById(R.id.tv_video_title);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.tv_video_watch_count;
            TextView videoWatchCount = rootView.findViewById(R.id.tv_video_watch_count);
            if (videoWatchCount == null) {
                break missingId;
            }

            id = R.id.tx_super_player;
            // The player view must be exactly this class or a subclass, or the assignment throws
            // ClassCastException.
            SuperPlayerPortraitView superPlayer = rootView.findViewById(R.id.tx_super_player);
            if (superPlayer == null) {
                break missingId;
            }

            id = R.id.v_agree;
            View agreeView = rootView.findViewById(R.id.v_agree);
            if (agreeView == null) {
                break missingId;
            }

            id = R.id.v_comment;
            View commentView = rootView.findViewById(R.id.v_comment);
            if (commentView == null) {
                break missingId;
            }

            id = R.id.v_share;
            View shareView = rootView.findViewById(R.id.v_share);
            if (shareView == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after every lookup succeeded, so a wrong root type
            // surfaces as ClassCastException and not as a missing-ID error.
            return new CommonDynamicComponentBinding((LinearLayout) rootView, deleteLayout,
                operationLayout, videoBgContainer, audioContainer, videoPlayerContainer,
                audioPlayIcon, commentIcon, hasDeleteIcon, icon, playIcon,
                videoCoverPicture, commentLayout, linearLayoutView, masterInfoContainer,
                userInfoContainer, picturesRecycler, recyclerView, agreeText,
                agreeIcon, articleContent, articleTitle, audioDuration, commentText,
                commentTextIcon, createTime, label, name, readQty, shareText, shareIcon,
                upLabel, userComment, userCreateTime, userName, videoDuration, videoTitle,
                videoWatchCount, superPlayer, agreeView, commentView, shareView);
        }
        // Runs only on the failure path; getResourceName converts the numeric ID in id into its
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means a caller never receives a binding with absent
        // views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
