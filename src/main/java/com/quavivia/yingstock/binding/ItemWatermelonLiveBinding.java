/*
 * Holds typed references to the twelve views of the item_watermelon_live layout under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up each view
 * by ID in a fixed order. The binding is built only once every lookup has succeeded. Both
 * layoutLiving (a LinearLayout) and layoutUnLiving (a ConstraintLayout) are required, along with
 * their icons and texts. Callers then read the public fields instead of searching the tree again.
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

import com.quavivia.yingstock.R;

public final class ItemWatermelonLiveBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView numberIcon;

    @NonNull
    public final ImageView videoIcon;

    /**
     * videoIcon1 is a separate view from videoIcon, bound to iv_video_icon1.
     */
    @NonNull
    public final ImageView videoIcon1;

    @NonNull
    public final LinearLayout layoutLiving;

    @NonNull
    public final ConstraintLayout layoutUnLiving;

    @NonNull
    public final TextView liveTime;

    /**
     * liveTime1 is bound to tv_live_time1, separately from liveTime on tv_live_time; both must be
     * present.
     */
    @NonNull
    public final TextView liveTime1;

    @NonNull
    public final TextView number;

    @NonNull
    public final TextView playBack;

    @NonNull
    public final TextView reservation;

    @NonNull
    public final TextView title;


    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemWatermelonLiveBinding(@NonNull ConstraintLayout root, @NonNull ImageView bg,
                                   @NonNull ImageView numberIcon, @NonNull ImageView videoIcon,
                                   @NonNull ImageView videoIcon1, @NonNull LinearLayout layoutLiving,
                                   @NonNull ConstraintLayout layoutUnLiving, @NonNull TextView liveTime,
                                   @NonNull TextView liveTime1, @NonNull TextView number,
                                   @NonNull TextView playBack, @NonNull TextView reservation,
                                   @NonNull TextView title) {
        this.root = root;
        this.bg = bg;
        this.numberIcon = numberIcon;
        this.videoIcon = videoIcon;
        this.videoIcon1 = videoIcon1;
        this.layoutLiving = layoutLiving;
        this.layoutUnLiving = layoutUnLiving;
        this.liveTime = liveTime;
        this.liveTime1 = liveTime1;
        this.number = number;
        this.playBack = playBack;
        this.reservation = reservation;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemWatermelonLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWatermelonLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated with attach false, so layout params come from parent but the add happens below
        // only when asked. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_watermelon_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWatermelonLiveBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a null result leaves id naming the absent view
        // when control leaves this labeled block. The checks stop at the first gap: if both iv_bg
        // and tv_title are absent, only iv_bg is reported.
        missingId:
        {
            id = R.id.iv_bg;
            // findViewById is generic, so a view with this ID but a different type fails the
            // assignment with ClassCastException rather than returning null.
            ImageView bg = rootView.findViewById(id);
            if (bg != null) {
                id = R.id.iv_number_icon;
                ImageView numberIcon = rootView.findViewById(id);
                if (numberIcon != null) {
                    id = R.id.iv_video_icon;
                    ImageView videoIcon = rootView.findViewById(id);
                    if (videoIcon != null) {
                        id = R.id.iv_video_icon1;
                        ImageView videoIcon1 = rootView.findViewById(id);
                        if (videoIcon1 != null) {
                            id = R.id.layout_living;
                            LinearLayout layoutLiving = rootView.findViewById(id);
                            if (layoutLiving != null) {
                                id = R.id.layout_un_living;
                                ConstraintLayout layoutUnLiving = rootView.findViewById(id);
                                if (layoutUnLiving != null) {
                                    id = R.id.tv_live_time;
                                    TextView liveTime = rootView.findViewById(id);
                                    if (liveTime != null) {
                                        id = R.id.tv_live_time1;
                                        TextView liveTime1 = rootView.findViewById(id);
                                        if (liveTime1 != null) {
                                            id = R.id.tv_number;
                                            TextView number = rootView.findViewById(id);
                                            if (number != null) {
                                                id = R.id.tv_play_back;
                                                TextView playBack = rootView.findViewById(id);
                                                if (playBack != null) {
                                                    id = R.id.tv_reservation;
                                                    TextView reservation = rootView.findViewById(id);
                                                    if (reservation != null) {
                                                        // tv_title comes from a different R class than the
                                                        // other IDs here, so the layout must use that same
                                                        // resource ID.
                                                        id = com.alrevel.share.R.id.tv_title;
                                                        TextView title = rootView.findViewById(id);
                                                        if (title != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top-level element must be one.
                                                            return new ItemWatermelonLiveBinding((ConstraintLayout) rootView, bg,
                                                                    numberIcon, videoIcon, videoIcon1, layoutLiving,
                                                                    layoutUnLiving, liveTime, liveTime1, number,
                                                                    playBack, reservation, title);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName converts the tracked id to
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
