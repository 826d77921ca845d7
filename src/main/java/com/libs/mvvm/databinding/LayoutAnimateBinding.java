/*
 * Binds the layout_animate layout, a LinearLayout root with one required child exposed as
 * animateView. Inflation hands the root to bind, which resolves that child by ID and throws
 * NullPointerException naming its resource if it is absent.
 */
package com.libs.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.libs.mvvm.R;

public final class LayoutAnimateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View animateView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private LayoutAnimateBinding(LinearLayout rootView, View animateView) {
        this.rootView = rootView;
        this.animateView = animateView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static LayoutAnimateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutAnimateBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and calling addView afterwards still applies the parent's layout
        // params; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.layout_animate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutAnimateBinding bind(View rootView) {
        int id = R.id.view_animate;
        View animateView = rootView.findViewById(id);
        if (animateView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the child check passes; a root of another type throws
        // ClassCastException here.
        return new LayoutAnimateBinding((LinearLayout) rootView, animateView);
    }
}
