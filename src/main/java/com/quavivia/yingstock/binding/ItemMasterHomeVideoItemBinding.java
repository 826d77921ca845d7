/*
 * Gives typed access to the four required child views of the item_master_home_video_item layout,
 * whose root is a LinearLayout. Both inflate overloads end in bind, which finds each child by ID
 * and only then calls the private constructor, so an instance never exists with a missing view.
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

/**
 * 大神首页 - 视频 item 布局
 */
public final class ItemMasterHomeVideoItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVideoDuration;

    @NonNull
    public final TextView tvVideoPlayCount;

    private ItemMasterHomeVideoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBg,
                                           @NonNull TextView tvTitle, @NonNull TextView tvVideoDuration, @NonNull TextView tvVideoPlayCount) {
        this.root = rootView;
        this.ivBg = ivBg;
        this.tvTitle = tvTitle;
        this.tvVideoDuration = tvVideoDuration;
        this.tvVideoPlayCount = tvVideoPlayCount;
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
    public static ItemMasterHomeVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no parent to build layout params from, so the
        // root's layout attributes are not applied as params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMasterHomeVideoItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the call returns the layout root itself. Attaching is
        // done by hand below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_master_home_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMasterHomeVideoItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first ID that was
        // not found, and the message below names it.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            // This ID is taken from the com.alrevel.share R class instead of this app's R.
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

            id = R.id.tv_video_play_count;
            TextView tvVideoPlayCount = rootView.findViewById(id);
            if (tvVideoPlayCount == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new ItemMasterHomeVideoItemBinding((LinearLayout) rootView, ivBg, tvTitle,
                    tvVideoDuration, tvVideoPlayCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
