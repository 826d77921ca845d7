/*
 * Turns the layout_loading resource into a binding that holds its scroll-view root and one
 * required image. Both inflate overloads inflate the layout unattached, optionally add it to the
 * parent, then hand the root to bind. bind checks the root type and the image before any binding
 * exists, so a returned binding never has a null field.
 */
package com.libs.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.lib.mvvm.view.LoadingNestedScrollView;
import com.libs.mvvm.R;

/**
 * Binds layout_loading. rootView and scrollView are the same LoadingNestedScrollView.
 */
public final class LayoutLoadingBinding implements ViewBinding {
    private final LoadingNestedScrollView rootView;

    public final LoadingNestedScrollView scrollView;

    public final ImageView loadingImage;

    @Override
    public View getRoot() {
        return getRootView();
    }

    private LayoutLoadingBinding(LoadingNestedScrollView rootView,
            LoadingNestedScrollView scrollView, ImageView loadingImage) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.loadingImage = loadingImage;
    }

    public LoadingNestedScrollView getRootView() {
        return this.rootView;
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static LayoutLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that the layout's own root is bound. With attachToParent true, a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutLoadingBinding bind(View rootView) {
        // The cast runs first, so a wrong root type throws ClassCastException before the image
        // lookup. A null root passes the cast and fails at findViewById below.
        LoadingNestedScrollView scrollView = (LoadingNestedScrollView) rootView;
        int id = R.id.loading_imageview;
        ImageView loadingImage = rootView.findViewById(id);
        // A missing image throws with its resource name instead of leaving loadingImage null.
        if (loadingImage == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutLoadingBinding(scrollView, scrollView, loadingImage);
    }
}
