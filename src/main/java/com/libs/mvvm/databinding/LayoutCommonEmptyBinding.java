/*
 * Binds the layout_common_empty layout: a LinearLayout root with a required image view and text
 * view. Both inflate overloads inflate without attaching, optionally add the root to the parent,
 * then pass it to bind, which checks le_empty_image before tv_empty and reports the first one
 * missing.
 */
package com.libs.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.libs.mvvm.R;

public final class LayoutCommonEmptyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView emptyImage;

    public final TextView emptyText;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private LayoutCommonEmptyBinding(LinearLayout rootView, ImageView emptyImage,
            TextView emptyText) {
        this.rootView = rootView;
        this.emptyImage = emptyImage;
        this.emptyText = emptyText;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static LayoutCommonEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCommonEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is honoured by addView below rather than by the inflater, so parent must
        // be non-null when it is true.
        View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCommonEmptyBinding bind(View rootView) {
        int id;
        // On break, id still holds the ID of the failed lookup, so the message names that view;
        // getResourceName itself throws Resources.NotFoundException if the ID cannot be resolved.
        missingId: {
            id = R.id.le_empty_image;
            ImageView emptyImage = rootView.findViewById(id);
            if (emptyImage == null) {
                break missingId;
            }
            id = R.id.tv_empty;
            TextView emptyText = rootView.findViewById(id);
            if (emptyText == null) {
                break missingId;
            }
            // A root that is not a LinearLayout throws ClassCastException here, after both lookups
            // succeed.
            return new LayoutCommonEmptyBinding((LinearLayout) rootView, emptyImage, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
