/*
 * Binds the layout_placeholder layout, whose LinearLayout root is exposed both as rootView and as
 * placeholderLayout, which are the same object.
 */
package com.libs.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.libs.mvvm.R;

import java.util.Objects;

public final class LayoutPlaceholderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout placeholderLayout;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private LayoutPlaceholderBinding(LinearLayout rootView, LinearLayout placeholderLayout) {
        this.rootView = rootView;
        this.placeholderLayout = placeholderLayout;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static LayoutPlaceholderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPlaceholderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // addView below is called directly on parent, so a null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutPlaceholderBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView, before the
        // cast is attempted.
        Objects.requireNonNull(rootView, "rootView");
        // placeholderLayout is the root itself rather than a looked-up child, so this bind never
        // reports a missing ID; a root of another type throws ClassCastException.
        LinearLayout placeholderLayout = (LinearLayout) rootView;
        return new LayoutPlaceholderBinding(placeholderLayout, placeholderLayout);
    }
}
