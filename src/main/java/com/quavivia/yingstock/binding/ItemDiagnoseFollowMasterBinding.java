/*
 * Binds the item_diagnose_follow_master layout: a LinearLayout root with an image, two nested
 * ConstraintLayouts and two text views. inflate builds the layout and passes the root to bind.
 * bind finds the five children by id, in the order iv_secret, top_layout, bottom_layout, tv_sixth
 * and tv_seventh, and throws on the first one that is missing. The text fields take their names
 * from their position rather than their ids: tvFirst is tv_sixth and tvSecond is tv_seventh.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemDiagnoseFollowMasterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ImageView ivSecret;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final ConstraintLayout topLayout;
    /**
     * The parameter order (ivSecret, topLayout, bottomLayout, tvFirst, tvSecond) differs from the
     * field declaration order; bind must pass the views in this parameter order.
     */
    private ItemDiagnoseFollowMasterBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivSecret, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout, @NonNull TextView tvFirst,
            @NonNull TextView tvSecond) {
        this.rootView = rootView;
        this.ivSecret = ivSecret;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemDiagnoseFollowMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemDiagnoseFollowMasterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; the returned view is the inflated root that
        // bind expects.
        View root = inflater.inflate(R.layout.item_diagnose_follow_master, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemDiagnoseFollowMasterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_secret;
            ImageView ivSecret = rootView.findViewById(id);
            if (ivSecret == null) {
                break missingId;
            }
            id = R.id.top_layout;
            ConstraintLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }
            // The bottom_layout id must belong to a ConstraintLayout in this layout, or the
            // inferred cast fails with ClassCastException instead of the missing-id branch.
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }
            // tvFirst is bound to tv_sixth, so renaming or removing tv_sixth in the layout changes
            // what tvFirst shows.
            id = R.id.tv_sixth;
            TextView tvFirst = rootView.findViewById(id);
            if (tvFirst == null) {
                break missingId;
            }
            // Likewise tvSecond comes from tv_seventh; swapping these two ids in the layout would
            // silently swap the two fields.
            id = R.id.tv_seventh;
            TextView tvSecond = rootView.findViewById(id);
            if (tvSecond == null) {
                break missingId;
            }
            // The root must be a LinearLayout; any other root element throws ClassCastException
            // here.
            return new ItemDiagnoseFollowMasterBinding((LinearLayout) rootView, ivSecret, topLayout,
                    bottomLayout, tvFirst, tvSecond);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
