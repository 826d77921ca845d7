/*
 * Binds the layout_custom layout, a LinearLayout root holding a required image view and text view.
 * The root is exposed twice, as rootView and as customLayout, and both refer to the same object.
 * Inflation goes through bind, which resolves iv_custom_view and then tv_custom_view and throws on
 * the first one missing.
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

public final class LayoutCustomBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView customImageView;

    public final LinearLayout customLayout;

    public final TextView customTextView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private LayoutCustomBinding(LinearLayout rootView, ImageView customImageView,
            LinearLayout customLayout, TextView customTextView) {
        this.rootView = rootView;
        this.customImageView = customImageView;
        this.customLayout = customLayout;
        this.customTextView = customTextView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static LayoutCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCustomBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by addView below, so a null parent with attachToParent true throws
        // there.
        View root = inflater.inflate(R.layout.layout_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCustomBinding bind(View rootView) {
        int id;
        missingId: {
            // If the image view is missing, the error is raised before the root is cast, so a root
            // of the wrong type without this child reports the missing ID rather than a
            // ClassCastException.
            id = R.id.iv_custom_view;
            ImageView customImageView = rootView.findViewById(id);
            if (customImageView == null) {
                break missingId;
            }
            // customLayout is the root itself, not a looked-up child; passing it as both the first
            // and third constructor arguments is what makes rootView and customLayout identical.
            LinearLayout customLayout = (LinearLayout) rootView;
            id = R.id.tv_custom_view;
            TextView customTextView = rootView.findViewById(id);
            if (customTextView == null) {
                break missingId;
            }
            return new LayoutCustomBinding(customLayout, customImageView, customLayout,
                    customTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
