/*
 * Binds the find-all text, title and RecyclerView of the trend_predicate_layout layout behind a
 * LinearLayout root. The inflate overloads create the view tree and call bind on its root. bind
 * resolves find_all_tv1, then the share module's title_tv, then trend_data_lv1. It creates the
 * holder only when all three exist, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class TrendPredicateLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Maps to find_all_tv1; together with trend_data_lv1 below, these "1" ids set this layout
     * apart from the "2" ids used in the attention layout.
     */
    @NonNull
    public final TextView tvFindAllTv1;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView trendDataLv1;

    private TrendPredicateLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvFindAllTv1, @NonNull TextView tvTitle,
            @NonNull RecyclerView trendDataLv1) {
        this.rootView = rootView;
        this.tvFindAllTv1 = tvFindAllTv1;
        this.tvTitle = tvTitle;
        this.trendDataLv1 = trendDataLv1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrendPredicateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree with no parent layout params; the caller must attach getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrendPredicateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, the inflater uses it to build the root's layout params but
        // leaves adding the root to the next step.
        View root = inflater.inflate(R.layout.trend_predicate_layout, parent, false);
        // This branch calls addView on parent, so parent must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrendPredicateLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Trace: with title_tv missing, the first lookup succeeds, the second breaks, and the
        // exception names the share module's title_tv.
        missingId: {
            id = R.id.find_all_tv1;
            TextView tvFindAllTv1 = rootView.findViewById(id);
            if (tvFindAllTv1 == null) {
                break missingId;
            }

            // Taken from the com.alrevel.share R class, so the layout must declare that module's
            // title_tv.
            id = com.alrevel.share.R.id.title_tv;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.trend_data_lv1;
            RecyclerView trendDataLv1 = rootView.findViewById(id);
            if (trendDataLv1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's top element is a
            // LinearLayout.
            return new TrendPredicateLayoutBinding((LinearLayout) rootView, tvFindAllTv1, tvTitle,
                    trendDataLv1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
