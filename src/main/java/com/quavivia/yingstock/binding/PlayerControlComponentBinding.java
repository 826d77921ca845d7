/*
 * Binds the player control layout, whose root is a ConstraintLayout holding cover and play images
 * plus title, duration and watch count texts. inflate builds the tree detached, attaches it on
 * request and binds the root. bind looks up five IDs in order, taking the title ID from the shared
 * library's R and the rest from the app's R, and throws on the first missing one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavivia.yingstock.R;

public final class PlayerControlComponentBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;

    public final ImageView cover;

    public final ImageView play;

    public final TextView title;

    public final TextView duration;

    public final TextView watchCount;

    private PlayerControlComponentBinding(ConstraintLayout root, ImageView cover, ImageView play, TextView title, TextView duration, TextView watchCount) {
        this.root = root;
        this.cover = cover;
        this.play = play;
        this.title = title;
        this.duration = duration;
        this.watchCount = watchCount;
    }

    @Override
    public View getRoot() {
        // getRoot and getRootContainer return the same ConstraintLayout.
        return getRootContainer();
    }

    public ConstraintLayout getRootContainer() {
        return root;
    }

    public static PlayerControlComponentBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must add getRoot to
        // a view tree itself.
        return inflate(inflater, null, false);
    }

    public static PlayerControlComponentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so the inflater returns the layout's own root rather
        // than the parent, and that returned view is what bind needs.
        View root = inflater.inflate(R.layout.layout_player_control_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PlayerControlComponentBinding bind(View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_cover;
            ImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }
            id = R.id.iv_play;
            ImageView play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }
            // Uses the com.alrevel.share.R title ID, so the layout must use that same ID for its title
            // view.
            id = com.alrevel.share.R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }
            // The lookup order is cover, play, title, duration, watch count; when several views
            // are absent, the error names the earliest of them in this order.
            id = R.id.tv_video_duration;
            TextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }
            id = R.id.tv_watch_count;
            TextView watchCount = rootView.findViewById(id);
            if (watchCount == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child lookup has succeeded.
            return new PlayerControlComponentBinding((ConstraintLayout) rootView, cover, play, title, duration, watchCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
