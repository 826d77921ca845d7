/*
 * Binds the layout_custom_error layout, whose LinearLayout root is the only exposed view; bind
 * performs no child lookups and so never reports a missing ID.
 */
package com.libs.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.libs.mvvm.R;

import java.util.Objects;

public final class LayoutCustomErrorBinding implements ViewBinding {
    private final LinearLayout rootView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private LayoutCustomErrorBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static LayoutCustomErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutCustomErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.layout_custom_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutCustomErrorBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView; a non-null
        // root that is not a LinearLayout then throws ClassCastException on the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutCustomErrorBinding((LinearLayout) rootView);
    }
}
