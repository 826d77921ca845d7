/*
 * Binds the layout_error layout, whose root is a LoadingNestedScrollView containing a required
 * LinearLayout with ID layout_load_sir_view. rootView and contentView both hold the root, so
 * either the getter or the field returns the same scroll view.
 */
package com.libs.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lib.mvvm.view.LoadingNestedScrollView;
import com.libs.mvvm.R;

public final class LayoutErrorBinding implements ViewBinding {
    private final LoadingNestedScrollView rootView;

    public final LinearLayout loadSirView;

    public final LoadingNestedScrollView contentView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private LayoutErrorBinding(LoadingNestedScrollView rootView, LinearLayout loadSirView,
            LoadingNestedScrollView contentView) {
        this.rootView = rootView;
        this.loadSirView = loadSirView;
        this.contentView = contentView;
    }

    public LoadingNestedScrollView getRootView() {
        return this.rootView;
    }

    public static LayoutErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attachment is done by addView below, which throws if parent is null and attachToParent
        // is true.
        View root = inflater.inflate(R.layout.layout_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutErrorBinding bind(View rootView) {
        // The found view is cast to LinearLayout on assignment, so a view with this ID of another
        // type throws ClassCastException here before the null check.
        int id = R.id.layout_load_sir_view;
        LinearLayout loadSirView = rootView.findViewById(id);
        if (loadSirView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the child check and is reused as contentView; contentView
        // has no lookup of its own.
        LoadingNestedScrollView contentView = (LoadingNestedScrollView) rootView;
        return new LayoutErrorBinding(contentView, loadSirView, contentView);
    }
}
