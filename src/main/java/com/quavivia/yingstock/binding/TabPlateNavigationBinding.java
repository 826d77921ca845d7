/*
 * Binds the tab_plate_navigation layout's title text and indicator view to final fields behind a
 * ConstraintLayout root. The ids come from two R classes: the title id from com.alrevel.share and
 * the indicator id from this app. inflate creates the tree and delegates to bind, which checks
 * both views and throws a NullPointerException naming the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class TabPlateNavigationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewIndicator;

    private TabPlateNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
            @NonNull View viewIndicator) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewIndicator = viewIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabPlateNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPlateNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to size the root's layout params, and attaching happens
        // separately below, so a null parent is allowed only with attachToParent false.
        View root = inflater.inflate(R.layout.tab_plate_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPlateNavigationBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Lookups run in field order, so if both views are missing, the reported id is the share
        // module's tv_title, not view_indicator.
        missingId: {
            // Taken from the com.alrevel.share R class, so the layout must use that module's id.
            id = com.alrevel.share.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_indicator;
            View viewIndicator = rootView.findViewById(id);
            if (viewIndicator == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout, or this throws
            // ClassCastException after both lookups succeed.
            return new TabPlateNavigationBinding((ConstraintLayout) rootView, tvTitle, viewIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
