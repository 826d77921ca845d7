/*
 * Holds the views of item_quote_scenes_list: a LinearLayout root, an ImageView and a TextView.
 * bind finds iv_icon, takes the root as contentContainer, then finds the title. It throws with the
 * resource name of whichever id is missing first, and otherwise stores all four references.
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

public final class QuoteScenesListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iconView;

    /**
     * Not a child view: bind fills it with the root, so it is the same object as getRoot().
     */
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final TextView titleView;

    private QuoteScenesListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
            @NonNull LinearLayout contentContainer, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.contentContainer = contentContainer;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteScenesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteScenesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater leaves attaching to the code below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_quote_scenes_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteScenesListBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report the id last looked up.
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            ImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            // The cast sits between the two lookups, so a root that is not a LinearLayout throws
            // ClassCastException after iv_icon is found and before the title is searched.
            LinearLayout contentContainer = (LinearLayout) rootView;

            // The title id comes from com.alrevel.share.R, so the layout must carry the view under
            // that library's id. If it is absent, the message names that library id.
            id = com.alrevel.share.R.id.tv_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new QuoteScenesListBinding((LinearLayout) rootView, iconView, contentContainer,
                    titleView);
        }
        // A break is the only way here; id then holds iv_icon or the title id, whichever lookup
        // came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
