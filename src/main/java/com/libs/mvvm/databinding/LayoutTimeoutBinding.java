/*
 * Binds the layout_timeout layout, whose root is a LoadingNestedScrollView containing a required
 * LinearLayout with ID layout_load_sir_view. rootView and scrollView both hold the root, so
 * changes through either reach the same view. Both inflate overloads pass the root to bind, which
 * throws NullPointerException naming the child if it is missing.
 */
package com.libs.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.lib.mvvm.view.LoadingNestedScrollView;
import com.libs.mvvm.R;

public final class LayoutTimeoutBinding implements ViewBinding {
    private final LoadingNestedScrollView rootView;

    public final LinearLayout loadSirView;

    public final LoadingNestedScrollView scrollView;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private LayoutTimeoutBinding(LoadingNestedScrollView rootView, LinearLayout loadSirView,
            LoadingNestedScrollView scrollView) {
        this.rootView = rootView;
        this.loadSirView = loadSirView;
        this.scrollView = scrollView;
    }

    public LoadingNestedScrollView getRootView() {
        return this.rootView;
    }

    public static LayoutTimeoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutTimeoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; addView below does, and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_timeout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutTimeoutBinding bind(View rootView) {
        // The found view is cast to LinearLayout on assignment, so a view with this ID of another
        // type throws ClassCastException before the null check runs.
        int id = R.id.layout_load_sir_view;
        LinearLayout loadSirView = rootView.findViewById(id);
        if (loadSirView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after the child lookup succeeds and is passed twice, which makes
        // rootView and scrollView identical.
        LoadingNestedScrollView scrollView = (LoadingNestedScrollView) rootView;
        return new LayoutTimeoutBinding(scrollView, loadSirView, scrollView);
    }
}
