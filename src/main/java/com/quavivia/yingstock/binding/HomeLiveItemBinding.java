/*
 * Binds the item_home_live layout by finding twelve required views under a LinearLayout root: four
 * images, two containers of different types and six TextViews, including paired views whose ids
 * carry a trailing 1. The inflate overloads produce the tree and call bind. bind checks each id in
 * the order the fields are declared and builds the object only when none is missing. Because id is
 * reassigned before each search, a failure reports the earliest missing id in that order.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class HomeLiveItemBinding implements ViewBinding {
    /**
     * The same object bind received, returned as LinearLayout from getRoot; the cast happens only
     * at construction.
     */
    private final LinearLayout rootView;

    public final ImageView backgroundImage;

    public final ImageView numberIcon;

    public final ImageView videoIcon;

    /**
     * Found through iv_video_icon1, the second id of the iv_video_icon pair; both must exist.
     */
    public final ImageView videoIconSecondary;

    public final LinearLayout livingLayout;

    /**
     * Typed FrameLayout, unlike livingLayout, which is a LinearLayout. Each id must resolve to its
     * own declared class.
     */
    public final FrameLayout unLivingLayout;

    public final TextView liveTimeText;

    /**
     * Found through tv_live_time1, paired with liveTimeText; both are required.
     */
    public final TextView liveTimeSecondaryText;

    public final TextView numberText;

    public final TextView playBackText;

    public final TextView reservationText;

    public final TextView titleText;

    private HomeLiveItemBinding(final LinearLayout rootView, final ImageView backgroundImage,
                                final ImageView numberIcon, final ImageView videoIcon,
                                final ImageView videoIconSecondary, final LinearLayout livingLayout,
                                final FrameLayout unLivingLayout, final TextView liveTimeText,
                                final TextView liveTimeSecondaryText, final TextView numberText,
                                final TextView playBackText, final TextView reservationText, final TextView titleText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.numberIcon = numberIcon;
        this.videoIcon = videoIcon;
        this.videoIconSecondary = videoIconSecondary;
        this.livingLayout = livingLayout;
        this.unLivingLayout = unLivingLayout;
        this.liveTimeText = liveTimeText;
        this.liveTimeSecondaryText = liveTimeSecondaryText;
        this.numberText = numberText;
        this.playBackText = playBackText;
        this.reservationText = reservationText;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeLiveItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeLiveItemBinding inflate(final LayoutInflater inflater,
                                              final ViewGroup parent, final boolean attachToParent) {
        // Attach is false here so the returned view is the layout root, not parent. addView below
        // attaches it only on request and then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_home_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeLiveItemBinding bind(final View rootView) {
        // Updated before every lookup, so when a check breaks out, id is exactly the one that
        // returned null.
        int id;
        missingId:
        {
            id = R.id.iv_bg;
            ImageView backgroundImage = rootView.findViewById(id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.iv_number_icon;
            ImageView numberIcon = rootView.findViewById(id);
            if (numberIcon == null) {
                break missingId;
            }

            id = R.id.iv_video_icon;
            ImageView videoIcon = rootView.findViewById(id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.iv_video_icon1;
            ImageView videoIconSecondary = rootView.findViewById(id);
            if (videoIconSecondary == null) {
                break missingId;
            }

            id = R.id.layout_living;
            LinearLayout livingLayout = rootView.findViewById(id);
            if (livingLayout == null) {
                break missingId;
            }

            id = R.id.layout_un_living;
            // Assigning to a FrameLayout checks the view's class, so a different class under
            // layout_un_living throws ClassCastException instead of taking the missing-id path.
            FrameLayout unLivingLayout = rootView.findViewById(id);
            if (unLivingLayout == null) {
                break missingId;
            }

            id = R.id.tv_live_time;
            TextView liveTimeText = rootView.findViewById(id);
            if (liveTimeText == null) {
                break missingId;
            }

            id = R.id.tv_live_time1;
            TextView liveTimeSecondaryText = rootView.findViewById(id);
            if (liveTimeSecondaryText == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView numberText = rootView.findViewById(id);
            if (numberText == null) {
                break missingId;
            }

            id = R.id.tv_play_back;
            TextView playBackText = rootView.findViewById(id);
            if (playBackText == null) {
                break missingId;
            }

            id = R.id.tv_reservation;
            TextView reservationText = rootView.findViewById(id);
            if (reservationText == null) {
                break missingId;
            }

            // tv_title is taken from the com.alrevel.share R class, unlike every other id in this
            // binding.
            id = com.alrevel.share.R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // All twelve references are non-null here, and the root cast to LinearLayout is the
            // last thing that can fail.
            return new HomeLiveItemBinding((LinearLayout) rootView, backgroundImage, numberIcon,
                    videoIcon, videoIconSecondary, livingLayout, unLivingLayout, liveTimeText,
                    liveTimeSecondaryText, numberText, playBackText, reservationText, titleText);
        }
        // getResourceName turns the int id into a readable name. If tv_live_time1 and tv_number
        // are both absent, for example, id stops at R.id.tv_live_time1 and the message names that
        // one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
