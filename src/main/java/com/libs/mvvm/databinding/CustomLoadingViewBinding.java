/*
 * Wraps an inflated custom_loading_view layout whose root is a RelativeLayout, and exposes its
 * progress bar and text view as final fields. Both inflate overloads end in bind, which looks up
 * the two child views by ID and fails fast with the resource name of the first one missing, so a
 * returned binding always holds non-null children.
 */
package com.libs.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.libs.mvvm.R;

public final class CustomLoadingViewBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ProgressBar progressBar;

    public final TextView textView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private CustomLoadingViewBinding(RelativeLayout rootView, ProgressBar progressBar, TextView textView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public static CustomLoadingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomLoadingViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so the parent only supplies layout params; the view
        // is added by hand below, which means parent must be non-null whenever attachToParent is
        // true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.custom_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomLoadingViewBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup so that, on break, it still holds the ID that was
        // not found; the progress bar is checked first, so if both are missing the error names
        // loading_progressbar.
        missingId: {
            id = R.id.loading_progressbar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.loading_text;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a RelativeLayout, but only after both
            // children were found.
            return new CustomLoadingViewBinding((RelativeLayout) rootView, progressBar, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
