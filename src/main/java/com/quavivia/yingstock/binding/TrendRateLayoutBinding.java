/*
 * Binds seven TextViews of the trend_rate_layout layout behind a FrameLayout root. The field names
 * do not follow the layout ids; for example, tvScore reads score_tv and tvExtraOne reads
 * extra_one_score. inflate builds the tree and calls bind. bind checks all seven ids in field
 * order, returning the holder or throwing a NullPointerException that names the first id it fails
 * to find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class TrendRateLayoutBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind casts the root to FrameLayout, so the layout's top
     * element must be one.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from range_result; tvRangeView and tvRateResult below likewise map to range_view and
     * rate_result, without the tv prefix.
     */
    @NonNull
    public final TextView tvRangeResult;

    @NonNull
    public final TextView tvRangeView;

    @NonNull
    public final TextView tvRateResult;

    /**
     * Bound from score_tv, which puts the tv at the end of the id rather than the start.
     */
    @NonNull
    public final TextView tvScore;
    /**
     * Bound from extra_one_score.
     */
    @NonNull
    public final TextView tvExtraOne;
    /**
     * Bound from extra_two_score.
     */
    @NonNull
    public final TextView tvExtraTwo;

    /**
     * Bound from tmp_tv.
     */
    @NonNull
    public final TextView tvTmp;

    private TrendRateLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvRangeResult, @NonNull TextView tvRangeView,
            @NonNull TextView tvRateResult, @NonNull TextView tvScore,
            @NonNull TextView tvExtraOne, @NonNull TextView tvExtraTwo,
            @NonNull TextView tvTmp) {
        this.rootView = rootView;
        this.tvRangeResult = tvRangeResult;
        this.tvRangeView = tvRangeView;
        this.tvRateResult = tvRateResult;
        this.tvScore = tvScore;
        this.tvExtraOne = tvExtraOne;
        this.tvExtraTwo = tvExtraTwo;
        this.tvTmp = tvTmp;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrendRateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached tree that the caller must attach through getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrendRateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent when one is present, and attachment is left to the
        // attachToParent check below.
        View root = inflater.inflate(R.layout.trend_rate_layout, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrendRateLayoutBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // Trace: if extra_two_score is missing, the first five lookups succeed and id is left at
        // R.id.extra_two_score, so the exception names that id and tmp_tv is never looked up.
        missingId: {
            id = R.id.range_result;
            TextView tvRangeResult = rootView.findViewById(id);
            if (tvRangeResult == null) {
                break missingId;
            }

            id = R.id.range_view;
            TextView tvRangeView = rootView.findViewById(id);
            if (tvRangeView == null) {
                break missingId;
            }

            id = R.id.rate_result;
            TextView tvRateResult = rootView.findViewById(id);
            if (tvRateResult == null) {
                break missingId;
            }

            id = R.id.score_tv;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.extra_one_score;
            TextView tvExtraOne = rootView.findViewById(id);
            if (tvExtraOne == null) {
                break missingId;
            }

            id = R.id.extra_two_score;
            TextView tvExtraTwo = rootView.findViewById(id);
            if (tvExtraTwo == null) {
                break missingId;
            }

            id = R.id.tmp_tv;
            TextView tvTmp = rootView.findViewById(id);
            if (tvTmp == null) {
                break missingId;
            }

            // Reached only when all seven views exist; the root must be a FrameLayout for the cast
            // to succeed.
            return new TrendRateLayoutBinding((FrameLayout) rootView, tvRangeResult, tvRangeView,
                    tvRateResult, tvScore, tvExtraOne, tvExtraTwo, tvTmp);
        }
        // getResourceName turns the stored integer id back into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
