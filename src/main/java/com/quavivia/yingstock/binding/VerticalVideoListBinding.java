/*
 * Binds the item_vertical_video_list layout under a ConstraintLayout root. inflate creates the
 * views, and bind locates the five required children: liveBg, layoutLive, liveNumber, title and
 * videoDuration. bind throws at the first one not found. Once built, the binding gives direct
 * typed access to those views without further searches.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavivia.yingstock.R;

public final class VerticalVideoListBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView liveBg;

    @NonNull
    public final ConstraintLayout layoutLive;

    @NonNull
    public final TextView liveNumber;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView videoDuration;


    private VerticalVideoListBinding(@NonNull ConstraintLayout root, @NonNull ImageView liveBg,
                                     @NonNull ConstraintLayout layoutLive, @NonNull TextView liveNumber,
                                     @NonNull TextView title, @NonNull TextView videoDuration) {
        this.root = root;
        this.liveBg = liveBg;
        this.layoutLive = layoutLive;
        this.liveNumber = liveNumber;
        this.title = title;
        this.videoDuration = videoDuration;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VerticalVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerticalVideoListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params because attach is false. The add below happens on
        // request and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_vertical_video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerticalVideoListBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so when one comes back null, the code after this
        // labeled block reports that exact ID. For instance, if iv_live_bg and layout_live are
        // found but tv_live_number is not, the message names tv_live_number.
        missingId:
        {
            id = R.id.iv_live_bg;
            ImageView liveBg = rootView.findViewById(id);
            if (liveBg != null) {
                id = R.id.layout_live;
                ConstraintLayout layoutLive = rootView.findViewById(id);
                if (layoutLive != null) {
                    id = R.id.tv_live_number;
                    TextView liveNumber = rootView.findViewById(id);
                    if (liveNumber != null) {
                        // This ID comes from a different R class than the others, so the layout
                        // has to use that resource's tv_title.
                        id = com.alrevel.share.R.id.tv_title;
                        TextView title = rootView.findViewById(id);
                        if (title != null) {
                            id = R.id.tv_video_duration;
                            TextView videoDuration = rootView.findViewById(id);
                            if (videoDuration != null) {
                                // The root itself is cast to ConstraintLayout, which throws
                                // ClassCastException if the layout's top element has another type.
                                return new VerticalVideoListBinding((ConstraintLayout) rootView, liveBg,
                                        layoutLive, liveNumber, title, videoDuration);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
