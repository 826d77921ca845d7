/*
 * Binds the item_head_line_video_list layout, a ConstraintLayout root with five required children:
 * a background image, a nested ConstraintLayout and three TextViews. Inflation defers to bind,
 * which searches the ids in a fixed order and builds the object only when all five are found.
 * Otherwise it throws with the resource name of the first missing one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class HeadLineVideoListItemBinding implements ViewBinding {
    /**
     * Stored as ConstraintLayout, matching the cast in bind; getRoot returns this same reference.
     */
    private final ConstraintLayout rootView;

    public final ImageView liveBackground;

    /**
     * A nested ConstraintLayout found by id, distinct from the root even though both share a type.
     */
    public final ConstraintLayout liveLayout;

    public final TextView liveNumberText;

    public final TextView titleText;

    public final TextView durationText;

    private HeadLineVideoListItemBinding(final ConstraintLayout rootView,
                                         final ImageView liveBackground, final ConstraintLayout liveLayout,
                                         final TextView liveNumberText, final TextView titleText, final TextView durationText) {
        this.rootView = rootView;
        this.liveBackground = liveBackground;
        this.liveLayout = liveLayout;
        this.liveNumberText = liveNumberText;
        this.titleText = titleText;
        this.durationText = durationText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HeadLineVideoListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeadLineVideoListItemBinding inflate(final LayoutInflater inflater,
                                                       final ViewGroup parent, final boolean attachToParent) {
        // Passing false keeps the inflated root separate from parent. It is added only when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_head_line_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeadLineVideoListItemBinding bind(final View rootView) {
        int id;
        // Each failed check breaks to the code after this block with id left at the id just tried.
        missingId:
        {
            id = R.id.iv_live_bg;
            ImageView liveBackground = rootView.findViewById(id);
            if (liveBackground == null) {
                break missingId;
            }

            id = R.id.layout_live;
            ConstraintLayout liveLayout = rootView.findViewById(id);
            if (liveLayout == null) {
                break missingId;
            }

            id = R.id.tv_live_number;
            TextView liveNumberText = rootView.findViewById(id);
            if (liveNumberText == null) {
                break missingId;
            }

            // tv_title is taken from the com.alrevel.share R class, while the other ids here come from
            // this module's R.
            id = com.alrevel.share.R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_video_duration;
            TextView durationText = rootView.findViewById(id);
            if (durationText == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null, so every field set by the
            // constructor is non-null.
            return new HeadLineVideoListItemBinding((ConstraintLayout) rootView, liveBackground,
                    liveLayout, liveNumberText, titleText, durationText);
        }
        // If only tv_video_duration is missing, the first four lookups pass, id ends as
        // R.id.tv_video_duration, and the exception message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
