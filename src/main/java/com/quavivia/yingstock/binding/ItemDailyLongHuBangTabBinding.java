/*
 * Binds the item_daily_long_hu_bang_tab layout, which holds a single TextView inside a
 * LinearLayout root. inflate creates the view tree and hands its root to bind. bind returns a
 * holder for the root and that TextView, or throws a NullPointerException naming tvText when it is
 * missing.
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

public final class ItemDailyLongHuBangTabBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvText;
    private ItemDailyLongHuBangTabBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.tvText = tvText;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemDailyLongHuBangTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Callers that pass true for attachToParent must pass a non-null parent.
     */
    @NonNull
    public static ItemDailyLongHuBangTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_daily_long_hu_bang_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemDailyLongHuBangTabBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The id here is the camel-case tvText, unlike the snake-case ids in most of the other
            // layouts bound in this package.
            id = R.id.tvText;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; a different root type throws
            // ClassCastException.
            return new ItemDailyLongHuBangTabBinding((LinearLayout) rootView, tvText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
