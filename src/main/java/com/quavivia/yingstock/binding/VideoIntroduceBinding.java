/*
 * Binds the item_video_introduce layout under a ConstraintLayout root to two image views and three
 * text views. inflate creates the tree and passes it to bind. bind resolves bg, videoIcon, number,
 * extraText and title in that order and returns a binding only when all five exist.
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

public final class VideoIntroduceBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView videoIcon;

    @NonNull
    public final TextView number;

    /**
     * extraText is bound to the view with ID tv_time, not to an ID matching its name.
     */
    @NonNull
    public final TextView extraText;

    @NonNull
    public final TextView title;


    private VideoIntroduceBinding(@NonNull ConstraintLayout root, @NonNull ImageView bg,
                                  @NonNull ImageView videoIcon, @NonNull TextView number,
                                  @NonNull TextView extraText, @NonNull TextView title) {
        this.root = root;
        this.bg = bg;
        this.videoIcon = videoIcon;
        this.number = number;
        this.extraText = extraText;
        this.title = title;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoIntroduceBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, parent only shapes the layout params. Adding to parent happens below
        // on request and requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_video_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoIntroduceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, so leaving this labeled block after a null result
        // leaves id on the absent view. If bg and videoIcon are found but tv_number is not, the
        // message names tv_number.
        missingId:
        {
            id = R.id.iv_bg;
            ImageView bg = rootView.findViewById(id);
            if (bg != null) {
                id = R.id.iv_video_icon;
                ImageView videoIcon = rootView.findViewById(id);
                if (videoIcon != null) {
                    id = R.id.tv_number;
                    TextView number = rootView.findViewById(id);
                    if (number != null) {
                        id = R.id.tv_time;
                        TextView extraText = rootView.findViewById(id);
                        if (extraText != null) {
                            // tv_title is taken from a different R class than the other IDs used
                            // here.
                            id = com.alrevel.share.R.id.tv_title;
                            TextView title = rootView.findViewById(id);
                            if (title != null) {
                                // The cast requires the layout's top element to be a
                                // ConstraintLayout, otherwise ClassCastException is thrown.
                                return new VideoIntroduceBinding((ConstraintLayout) rootView, bg,
                                        videoIcon, number, extraText, title);
                            }
                        }
                    }
                }
            }
        }
        // Converts the absent ID to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
