/*
 * Binds the item_master_home_video_picture_item layout, a LinearLayout root with a background
 * image, a ConstraintLayout container and three text views. bind is the single point where the
 * view tree becomes a binding: the inflate overloads inflate the layout and then call it, and it
 * looks up the five children in declaration order. An instance exists only when all five were
 * found; otherwise bind throws a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 大神首页 - 视频、图片 item 布局
 */
public final class ItemMasterHomeVideoPictureItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivLiveBg;

    @NonNull
    public final ConstraintLayout layoutLive;

    @NonNull
    public final TextView tvLiveNumber;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideoDuration;

    private ItemMasterHomeVideoPictureItemBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ImageView ivLiveBg, @NonNull ConstraintLayout layoutLive,
                                                  @NonNull TextView tvLiveNumber, @NonNull TextView tvTitle, @NonNull TextView tvVideoDuration) {
        this.root = rootView;
        this.ivLiveBg = ivLiveBg;
        this.layoutLive = layoutLive;
        this.tvLiveNumber = tvLiveNumber;
        this.tvTitle = tvTitle;
        this.tvVideoDuration = tvVideoDuration;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemMasterHomeVideoPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a detached view without
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterHomeVideoPictureItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when given, only supplies layout params here. The view is joined to it by the
        // addView call below, which throws if parent is null and attachToParent is true.
        View root = inflater.inflate(R.layout.item_master_home_video_picture_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterHomeVideoPictureItemBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order and stop at the first null, so a layout missing several views
        // reports only the earliest in this list.
        missingId: {
            id = R.id.iv_live_bg;
            ImageView ivLiveBg = rootView.findViewById(id);
            if (ivLiveBg == null) {
                break missingId;
            }

            id = R.id.layout_live;
            ConstraintLayout layoutLive = rootView.findViewById(id);
            if (layoutLive == null) {
                break missingId;
            }

            id = R.id.tv_live_number;
            TextView tvLiveNumber = rootView.findViewById(id);
            if (tvLiveNumber == null) {
                break missingId;
            }

            // Unlike the other IDs, tv_title comes from the com.alrevel.share R class.
            id = com.alrevel.share.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView tvVideoDuration = rootView.findViewById(id);
            if (tvVideoDuration == null) {
                break missingId;
            }

            return new ItemMasterHomeVideoPictureItemBinding((LinearLayout) rootView, ivLiveBg,
                    layoutLive, tvLiveNumber, tvTitle, tvVideoDuration);
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
