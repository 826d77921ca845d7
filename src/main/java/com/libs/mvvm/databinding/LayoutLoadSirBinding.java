/*
 * Binds the layout_load_sir layout, a LinearLayout root with one required LinearLayout child
 * exposed as contentLoadsirView. Both inflate overloads pass the inflated root to bind, which
 * fails with the child's resource name if it cannot be found.
 */
package com.libs.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.libs.mvvm.R;

public final class LayoutLoadSirBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout contentLoadsirView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private LayoutLoadSirBinding(LinearLayout rootView, LinearLayout contentLoadsirView) {
        this.rootView = rootView;
        this.contentLoadsirView = contentLoadsirView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static LayoutLoadSirBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutLoadSirBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is added by hand below, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_load_sir, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLoadSirBinding bind(View rootView) {
        // view_content_loadsir is the only required child; when it is absent the exception names
        // its resource, unless getResourceName throws Resources.NotFoundException because the ID
        // cannot be resolved.
        int id = R.id.view_content_loadsir;
        LinearLayout contentLoadsirView = rootView.findViewById(id);
        if (contentLoadsirView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a LinearLayout throws ClassCastException here, after the child is
        // found.
        return new LayoutLoadSirBinding((LinearLayout) rootView, contentLoadsirView);
    }
}
