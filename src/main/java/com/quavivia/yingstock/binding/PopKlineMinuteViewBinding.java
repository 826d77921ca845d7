/*
 * Wraps the pop_kline_minute_view layout, whose LinearLayout root holds one required ListView.
 * Both inflate overloads end in bind, which returns a binding only when that ListView is found and
 * otherwise throws a NullPointerException naming its ID.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PopKlineMinuteViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView minListView;

    private PopKlineMinuteViewBinding(@NonNull LinearLayout rootView,
            @NonNull ListView minListView) {
        this.rootView = rootView;
        this.minListView = minListView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopKlineMinuteViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied until a caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopKlineMinuteViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params; addView below attaches, so attachToParent true
        // with a null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.pop_kline_minute_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopKlineMinuteViewBinding bind(@NonNull View rootView) {
        // Resolve each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.min_list_view;
            // Typed as ListView, so a view with this ID of another class throws ClassCastException
            // instead of the missing-ID error.
            ListView minListView = rootView.findViewById(id);
            if (minListView == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a LinearLayout throws
            // ClassCastException only after the child is found.
            return new PopKlineMinuteViewBinding((LinearLayout) rootView, minListView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
