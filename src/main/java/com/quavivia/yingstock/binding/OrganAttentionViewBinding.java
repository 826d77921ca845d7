/*
 * Typed holder for the item_organ_attention_view layout: a CardView root with one ImageView and
 * two TextViews. bind looks up image_view, titleView and valueView in that order and throws,
 * naming the first one missing. Otherwise it casts the root to CardView and stores all four in
 * final fields. Both inflate overloads are thin paths into bind.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class OrganAttentionViewBinding implements ViewBinding {
    /**
     * Kept as a CardView, so getRoot returns the card type itself and callers can use
     * card-specific setters without casting.
     */
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;

    private OrganAttentionViewBinding(@NonNull CardView rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrganAttentionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrganAttentionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only builds layout params from parent; attaching happens below, which needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_organ_attention_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrganAttentionViewBinding bind(@NonNull View rootView) {
        // On a missing view, break out and report the id last looked up.
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            // The lookups must use the exact ids declared in the layout: image_view is snake case
            // while titleView and valueView are camel case.
            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.valueView;
            TextView valueView = rootView.findViewById(id);
            if (valueView == null) {
                break missingId;
            }

            // Every child was found by this point; the cast throws ClassCastException if the
            // layout's top view is not a CardView.
            return new OrganAttentionViewBinding((CardView) rootView, imageView, titleView,
                    valueView);
        }
        // Only a break reaches here, and id then holds the failed lookup, so the message names
        // that one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
