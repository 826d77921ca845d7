/*
 * Binds the view_topic layout, rooted at a ConstraintLayout, to typed fields for three images,
 * five text views, a TopicVoteView and the root itself. inflate produces the tree and passes its
 * root to bind. bind looks up nine views by id in a fixed order and casts the root once the three
 * image lookups pass. It then either returns a complete binding or throws a NullPointerException
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.home.views.TopicVoteView;

/**
 * rootLayout and cardLayout refer to the same ConstraintLayout, because bind passes the root for
 * both.
 */
public final class TopicViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView agreeImage;
    @NonNull
    public final ImageView rejectImage;
    @NonNull
    public final ImageView topicMasterImage;
    @NonNull
    public final ConstraintLayout cardLayout;
    @NonNull
    public final TextView joinText;
    @NonNull
    public final TextView topicMasterNameText;
    @NonNull
    public final TextView topicMasterNumText;
    @NonNull
    public final TextView topicTitleText;
    @NonNull
    public final TextView subtitleText;
    /**
     * Typed as the app's TopicVoteView, so the view with id topicVoteView must be that class or a
     * subclass, or its assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TopicVoteView topicVoteView;

    /**
     * Private, so bind is the only caller, and it calls only after every lookup returned non-null.
     */
    private TopicViewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView agreeImage, @NonNull ImageView rejectImage, @NonNull ImageView topicMasterImage, @NonNull ConstraintLayout cardLayout, @NonNull TextView joinText, @NonNull TextView topicMasterNameText, @NonNull TextView topicMasterNumText, @NonNull TextView topicTitleText, @NonNull TextView subtitleText, @NonNull TopicVoteView topicVoteView) {
        this.rootLayout = rootLayout;
        this.agreeImage = agreeImage;
        this.rejectImage = rejectImage;
        this.topicMasterImage = topicMasterImage;
        this.cardLayout = cardLayout;
        this.joinText = joinText;
        this.topicMasterNameText = topicMasterNameText;
        this.topicMasterNumText = topicMasterNumText;
        this.topicTitleText = topicTitleText;
        this.subtitleText = subtitleText;
        this.topicVoteView = topicVoteView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TopicViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root without LayoutParams from its layout_ attributes
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopicViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root; with true it would return
        // parent, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.view_topic, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent, or this
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopicViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one
        int id;
        // Every break from this block jumps to the throw below with id still naming the failed
        // lookup; the return at the end is the only other exit.
        missingId: {
            id = R.id.image_agree;
            ImageView agreeImage = rootView.findViewById(id);
            if (agreeImage == null) {
                break missingId;
            }

            id = R.id.image_reject;
            ImageView rejectImage = rootView.findViewById(id);
            if (rejectImage == null) {
                break missingId;
            }

            id = R.id.image_topic_master;
            ImageView topicMasterImage = rootView.findViewById(id);
            if (topicMasterImage == null) {
                break missingId;
            }

            // cardLayout is the root itself, cast before the text lookups: a root of another class
            // throws ClassCastException here, after the three images are found but before
            // text_join is checked.
            ConstraintLayout cardLayout = (ConstraintLayout) rootView;

            id = R.id.text_join;
            TextView joinText = rootView.findViewById(id);
            if (joinText == null) {
                break missingId;
            }

            id = R.id.text_topic_master_name;
            TextView topicMasterNameText = rootView.findViewById(id);
            if (topicMasterNameText == null) {
                break missingId;
            }

            id = R.id.text_topic_master_num;
            TextView topicMasterNumText = rootView.findViewById(id);
            if (topicMasterNumText == null) {
                break missingId;
            }

            id = R.id.text_topic_title;
            TextView topicTitleText = rootView.findViewById(id);
            if (topicTitleText == null) {
                break missingId;
            }

            // subtitleText is filled from the layout id textView26, and that id, not the field
            // name, is what a failure message shows.
            id = R.id.textView26;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.topicVoteView;
            TopicVoteView topicVoteView = rootView.findViewById(id);
            if (topicVoteView == null) {
                break missingId;
            }

            // This cast repeats the one made for cardLayout, which the root already passed, so it
            // cannot fail here.
            return new TopicViewBinding((ConstraintLayout) rootView, agreeImage, rejectImage,
                    topicMasterImage, cardLayout, joinText, topicMasterNameText, topicMasterNumText,
                    topicTitleText, subtitleText, topicVoteView);
        }
        // Example: if text_join is absent, the three image lookups and the root cast pass, id
        // stays R.id.text_join, and the message ends in id/text_join.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
