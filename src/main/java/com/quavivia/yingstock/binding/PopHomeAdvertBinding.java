/*
 * Wraps the pop_home_advert layout, exposing its two required image views under a LinearLayout
 * root. Both inflate overloads end in bind, which looks the children up by ID in order and returns
 * a binding only when both exist; otherwise it throws a NullPointerException naming the first
 * absent ID.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PopHomeAdvertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView advertImage;

    @NonNull
    public final ImageView imageClose;

    private PopHomeAdvertBinding(@NonNull LinearLayout rootView, @NonNull ImageView advertImage,
            @NonNull ImageView imageClose) {
        this.rootView = rootView;
        this.advertImage = advertImage;
        this.imageClose = imageClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopHomeAdvertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root's layout_ attributes take effect only after a
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopHomeAdvertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below, so attachToParent true with a null parent throws a
        // NullPointerException there.
        View root = inflater.inflate(R.layout.pop_home_advert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopHomeAdvertBinding bind(@NonNull View rootView) {
        // Resolve each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.advert_image;
            ImageView advertImage = rootView.findViewById(id);
            if (advertImage == null) {
                break missingId;
            }

            // Reached only if advert_image was found, so when both children are absent the report
            // names advert_image, not image_close.
            id = R.id.image_close;
            ImageView imageClose = rootView.findViewById(id);
            if (imageClose == null) {
                break missingId;
            }

            // Both children are ImageViews passed by position; swapping them still compiles but
            // exposes each view under the other field.
            return new PopHomeAdvertBinding((LinearLayout) rootView, advertImage, imageClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
