/*
 * Wraps the page_data_empty_view layout, whose ConstraintLayout root holds a text view and an
 * image view that bind looks up by ID. Inflating and binding share one path: both inflate
 * overloads end in bind, which returns a binding with all fields set or throws naming the first
 * missing child. The layout field is the root itself, not a separate child.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PageDataEmptyViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView placeEmptyIv;

    private PageDataEmptyViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView messageText, @NonNull ConstraintLayout layout,
            @NonNull ImageView placeEmptyIv) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.layout = layout;
        this.placeEmptyIv = placeEmptyIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageDataEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent overload inflates with a null parent, so the root's own layout_ attributes
        // are not turned into params until a caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageDataEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below rather than by the inflater, so attachToParent true
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.page_data_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageDataEmptyViewBinding bind(@NonNull View rootView) {
        // Resolve each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            // The root cast to ConstraintLayout stands in for layout, so the same object is stored
            // twice; a root of another type throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.place_empty_iv;
            ImageView placeEmptyIv = rootView.findViewById(id);
            if (placeEmptyIv == null) {
                break missingId;
            }

            return new PageDataEmptyViewBinding((ConstraintLayout) rootView, messageText, layout,
                    placeEmptyIv);
        }
        // Because id is reassigned before every lookup, it names the child that failed; if
        // place_empty_iv is absent, the message names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
