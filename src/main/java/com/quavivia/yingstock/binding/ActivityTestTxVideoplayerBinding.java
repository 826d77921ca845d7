/*
 * Binds the activity_test_tx_videoplayer layout, a LinearLayout root with a play button and a
 * SuperPlayerView from the Tencent player library. inflate creates the tree and calls bind. bind
 * requires both views and throws with the missing id if either is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.tencent.liteav.demo.play.SuperPlayerView;

public final class ActivityTestTxVideoplayerBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button playButton;

    /**
     * The library's player view, found under the id super_player. The layout must declare this
     * class there, or bind throws ClassCastException.
     */
    @NonNull
    public final SuperPlayerView superPlayerView;

    private ActivityTestTxVideoplayerBinding(@NonNull LinearLayout rootView,
            @NonNull Button playButton, @NonNull SuperPlayerView superPlayerView) {
        this.rootView = rootView;
        this.playButton = playButton;
        this.superPlayerView = superPlayerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTestTxVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tree detached; attaching is the caller's job.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTestTxVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView below does it on request and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_test_tx_videoplayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTestTxVideoplayerBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing and reports its id.
        int id;
        // A break leaves id set to btn_play or super_player, whichever was not found first.
        missingId: {
            id = R.id.btn_play;
            Button playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.super_player;
            SuperPlayerView superPlayerView = rootView.findViewById(id);
            if (superPlayerView == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityTestTxVideoplayerBinding((LinearLayout) rootView, playButton,
                    superPlayerView);
        }
        // Produces a package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
