/*
 * Binds the view_video_item layout, rooted at a ConstraintLayout, to twenty-five typed child-view
 * fields: images, layout containers, text views and one QMUIRadiusImageView. Either inflate method
 * turns the layout into a tree and passes its root to bind, which also works on a tree inflated
 * elsewhere. bind looks up all twenty-five views by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Only when every lookup succeeds does it cast
 * the root and build the binding through the private constructor.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * No public field aliases the root here, unlike StockDetailIndexBinding and TopicViewBinding, so
 * getRoot is the only way to reach the root.
 */
public final class VideoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * containerLayout is the child whose id is container, a FrameLayout, not the root
     * ConstraintLayout.
     */
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView addAttentionIcon;
    @NonNull
    public final ImageView liveCloseIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final ImageView commentIcon;
    @NonNull
    public final ImageView introduceImage;
    @NonNull
    public final ImageView introduceIcon;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ConstraintLayout inputLayout;
    @NonNull
    public final ConstraintLayout introduceLayout;
    @NonNull
    public final ConstraintLayout expandCommentLayout;
    @NonNull
    public final LinearLayout masterInfoLayout;
    @NonNull
    public final LinearLayout topBarLayout;
    @NonNull
    public final QMUIRadiusImageView masterPhotoImage;
    @NonNull
    public final LinearLayout commentContainer;
    @NonNull
    public final TextView inputText;
    @NonNull
    public final TextView masterNameText;
    @NonNull
    public final TextView commentCountText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView introduceText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;
    /**
     * Declared as plain View, so any view class with id view_introduce satisfies bind.
     */
    @NonNull
    public final View introduceView;

    /**
     * Private, so an instance exists only after bind found all twenty-five views.
     */
    private VideoItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout containerLayout, @NonNull ImageView coverImage, @NonNull ImageView addAttentionIcon, @NonNull ImageView liveCloseIcon, @NonNull ImageView shareIcon, @NonNull ImageView commentIcon, @NonNull ImageView introduceImage, @NonNull ImageView introduceIcon, @NonNull ImageView likeIcon, @NonNull ConstraintLayout inputLayout, @NonNull ConstraintLayout introduceLayout, @NonNull ConstraintLayout expandCommentLayout, @NonNull LinearLayout masterInfoLayout, @NonNull LinearLayout topBarLayout, @NonNull QMUIRadiusImageView masterPhotoImage, @NonNull LinearLayout commentContainer, @NonNull TextView inputText, @NonNull TextView masterNameText, @NonNull TextView commentCountText, @NonNull TextView descriptionText, @NonNull TextView introduceText, @NonNull TextView likeText, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull View introduceView) {
        this.rootLayout = rootLayout;
        this.containerLayout = containerLayout;
        this.coverImage = coverImage;
        this.addAttentionIcon = addAttentionIcon;
        this.liveCloseIcon = liveCloseIcon;
        this.shareIcon = shareIcon;
        this.commentIcon = commentIcon;
        this.introduceImage = introduceImage;
        this.introduceIcon = introduceIcon;
        this.likeIcon = likeIcon;
        this.inputLayout = inputLayout;
        this.introduceLayout = introduceLayout;
        this.expandCommentLayout = expandCommentLayout;
        this.masterInfoLayout = masterInfoLayout;
        this.topBarLayout = topBarLayout;
        this.masterPhotoImage = masterPhotoImage;
        this.commentContainer = commentContainer;
        this.inputText = inputText;
        this.masterNameText = masterNameText;
        this.commentCountText = commentCountText;
        this.descriptionText = descriptionText;
        this.introduceText = introduceText;
        this.likeText = likeText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.introduceView = introduceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root without LayoutParams from its layout_ attributes
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; passing true would make
        // inflate return parent, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.view_video_item, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one
        int id;
        // Breaking out of this block with id set to the failed lookup is how a missing view
        // reaches the throw below; the return at the end is the only normal exit.
        missingId: {
            // findViewById checks rootView itself before its children, so the root must not carry
            // the container id: the root would then be returned and fail the FrameLayout
            // assignment with ClassCastException.
            id = R.id.container;
            FrameLayout containerLayout = rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.cover_img;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_add_attention;
            ImageView addAttentionIcon = rootView.findViewById(id);
            if (addAttentionIcon == null) {
                break missingId;
            }

            id = R.id.iv_live_close;
            ImageView liveCloseIcon = rootView.findViewById(id);
            if (liveCloseIcon == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView shareIcon = rootView.findViewById(id);
            if (shareIcon == null) {
                break missingId;
            }

            id = R.id.iv_video_comment;
            ImageView commentIcon = rootView.findViewById(id);
            if (commentIcon == null) {
                break missingId;
            }

            // iv_video_introduce and iv_video_introduce_icon are separate ids bound to
            // introduceImage and introduceIcon; because both are ImageView, swapping them in the
            // layout would pass bind without any error.
            id = R.id.iv_video_introduce;
            ImageView introduceImage = rootView.findViewById(id);
            if (introduceImage == null) {
                break missingId;
            }

            id = R.id.iv_video_introduce_icon;
            ImageView introduceIcon = rootView.findViewById(id);
            if (introduceIcon == null) {
                break missingId;
            }

            id = R.id.iv_video_like;
            ImageView likeIcon = rootView.findViewById(id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.layout_input;
            ConstraintLayout inputLayout = rootView.findViewById(id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.layout_video_introduce;
            ConstraintLayout introduceLayout = rootView.findViewById(id);
            if (introduceLayout == null) {
                break missingId;
            }

            id = R.id.ll_expand_send_comment_container;
            ConstraintLayout expandCommentLayout = rootView.findViewById(id);
            if (expandCommentLayout == null) {
                break missingId;
            }

            id = R.id.ll_master_info_container;
            LinearLayout masterInfoLayout = rootView.findViewById(id);
            if (masterInfoLayout == null) {
                break missingId;
            }

            id = R.id.ll_top_bar_container;
            LinearLayout topBarLayout = rootView.findViewById(id);
            if (topBarLayout == null) {
                break missingId;
            }

            // masterPhotoImage is typed as QMUIRadiusImageView from the QMUI library, so the view
            // with this id must be that class or a subclass, or its assignment throws
            // ClassCastException.
            id = R.id.qmiv_master_photo;
            QMUIRadiusImageView masterPhotoImage = rootView.findViewById(id);
            if (masterPhotoImage == null) {
                break missingId;
            }

            // commentContainer is declared as LinearLayout, so the view with id
            // sl_comment_container must be a LinearLayout or subclass for this assignment to
            // succeed.
            id = R.id.sl_comment_container;
            LinearLayout commentContainer = rootView.findViewById(id);
            if (commentContainer == null) {
                break missingId;
            }

            id = R.id.tv_input;
            TextView inputText = rootView.findViewById(id);
            if (inputText == null) {
                break missingId;
            }

            id = R.id.tv_master_name;
            TextView masterNameText = rootView.findViewById(id);
            if (masterNameText == null) {
                break missingId;
            }

            id = R.id.tv_video_comment_num;
            TextView commentCountText = rootView.findViewById(id);
            if (commentCountText == null) {
                break missingId;
            }

            id = R.id.tv_video_des;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_video_introduce;
            TextView introduceText = rootView.findViewById(id);
            if (introduceText == null) {
                break missingId;
            }

            id = R.id.tv_video_like;
            TextView likeText = rootView.findViewById(id);
            if (likeText == null) {
                break missingId;
            }

            id = R.id.tv_video_time;
            TextView timeText = rootView.findViewById(id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tv_video_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_introduce;
            View introduceView = rootView.findViewById(id);
            if (introduceView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all twenty-five lookups succeeded; a
            // root of another class throws ClassCastException here.
            return new VideoItemBinding((ConstraintLayout) rootView, containerLayout, coverImage,
                    addAttentionIcon, liveCloseIcon, shareIcon, commentIcon, introduceImage,
                    introduceIcon, likeIcon, inputLayout, introduceLayout, expandCommentLayout,
                    masterInfoLayout, topBarLayout, masterPhotoImage, commentContainer, inputText,
                    masterNameText, commentCountText, descriptionText, introduceText, likeText,
                    timeText, titleText, introduceView);
        }
        // Example: if the first eight images are found but iv_video_like is missing, id is
        // R.id.iv_video_like when the block is left. The message then ends in id/iv_video_like,
        // and the views after it were never checked, so a second missing view only shows up on the
        // next run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
