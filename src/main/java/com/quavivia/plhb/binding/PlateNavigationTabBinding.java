/*
 * Binds the jpl_tab_plate_navigation layout, a ConstraintLayout root with a title text and an
 * indicator view, through androidx ViewBinding. inflate produces the tree and bind looks up
 * tv_title and then view_indicator, throwing with the name of the first missing ID.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;

public final class PlateNavigationTabBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tvTitle;
    public final View viewIndicator;

    private PlateNavigationTabBinding(ConstraintLayout rootView, TextView tvTitle, View viewIndicator) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.viewIndicator = viewIndicator;
    }

    public ConstraintLayout getRootView() { return this.rootView;
    }

    public static PlateNavigationTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PlateNavigationTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root is returned for bind; an attachToParent of true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.jpl_tab_plate_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * With both children absent the message names only tv_title, because view_indicator is looked
     * up only after tv_title is found.
     */
    public static PlateNavigationTabBinding bind(View rootView) {
        int missingId;
        // tv_title
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            missingId = R.id.tv_title;
        } else {
            // view_indicator
            View viewIndicator = rootView.findViewById(R.id.view_indicator);
            if (viewIndicator == null) {
                missingId = R.id.view_indicator;
            } else {
                // A root that is not a ConstraintLayout fails this cast with ClassCastException.
                return new PlateNavigationTabBinding((ConstraintLayout) rootView, tvTitle, viewIndicator);
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.getRootView();
    }
}
