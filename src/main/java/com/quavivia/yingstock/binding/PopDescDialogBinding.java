/*
 * Wraps the pop_desc_dialog layout, whose LinearLayout root holds one required TextView. Both
 * inflate overloads end in bind, which returns a binding only when that child is found and
 * otherwise throws a NullPointerException naming its ID.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PopDescDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelView;

    private PopDescDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelView) {
        this.rootView = rootView;
        this.cancelView = cancelView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopDescDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until a caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDescDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; addView below attaches, so attachToParent true
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.pop_desc_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDescDialogBinding bind(@NonNull View rootView) {
        // Resolve each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.cancel_view;
            TextView cancelView = rootView.findViewById(id);
            if (cancelView == null) {
                break missingId;
            }

            // The root is cast only after the child is found, so a root that is not a LinearLayout
            // throws ClassCastException here.
            return new PopDescDialogBinding((LinearLayout) rootView, cancelView);
        }
        // With one lookup, the only ID this can report is cancel_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
