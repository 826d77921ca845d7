/*
 * Binds the activity_splash layout, whose root is a FrameLayout holding an image and a timer row.
 * bind checks three child ids in order, reuses the root itself as the frameLayout field, and
 * builds the binding only if all three are found. inflate creates the tree from the layout and
 * forwards the root to bind.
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
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ActivitySplashBinding implements ViewBinding {

    /**
     * Same object as frameLayout, since bind passes the cast root for both.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView advertiseImage;

    /**
     * Not looked up by id. It is the root view cast to FrameLayout, so no missing-id error can
     * come from it.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout timerLayout;

    @NonNull
    public final TextView timerView;

    private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView advertiseImage,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayout timerLayout,
            @NonNull TextView timerView) {
        this.rootView = rootView;
        this.advertiseImage = advertiseImage;
        this.frameLayout = frameLayout;
        this.timerLayout = timerLayout;
        this.timerView = timerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches manually only when asked, so a true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing and reports its id.
        int id;
        // On a break, id keeps the last id tried, which is the one that was missing.
        missingId: {
            id = R.id.advertise_image;
            ImageView advertiseImage = rootView.findViewById(id);
            if (advertiseImage == null) {
                break missingId;
            }

            // This cast runs after the advertise image lookup succeeds, so a root of the wrong
            // type surfaces as ClassCastException here rather than through the missing-view path.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.pour_timer_lay;
            LinearLayout timerLayout = rootView.findViewById(id);
            if (timerLayout == null) {
                break missingId;
            }

            id = R.id.pour_timer_view;
            TextView timerView = rootView.findViewById(id);
            if (timerView == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as frameLayout.
            return new ActivitySplashBinding((FrameLayout) rootView, advertiseImage, frameLayout,
                    timerLayout, timerView);
        }
        // Resolves the failed id to its package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
