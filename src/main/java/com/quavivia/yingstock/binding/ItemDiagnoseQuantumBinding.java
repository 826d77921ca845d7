/*
 * Binds the item_diagnose_quantum layout: a ConstraintLayout root holding an icon text view, a
 * sign image, a divider and four text views. inflate creates the layout and passes the root to
 * bind. bind looks up the seven children in a fixed order and returns a holder when all are
 * present, or otherwise throws, naming the first missing id. Several field names differ from their
 * ids: iconFont is icon_diagnose, tvFirst is tv_primary, tvThird is tv_secondary and tvFourth is
 * tv_seventh.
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
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class ItemDiagnoseQuantumBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final IconFontTextView iconFont;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvFourth;
    @NonNull
    public final ImageView ivDiagnoseSign;
    @NonNull
    public final TextView tvStockSign;
    /**
     * The parameter order follows bind's lookup order, not the field declaration order; views of
     * the same type passed in the wrong position would be swapped without any error.
     */
    private ItemDiagnoseQuantumBinding(@NonNull ConstraintLayout rootView,
            @NonNull IconFontTextView iconFont, @NonNull ImageView ivDiagnoseSign,
            @NonNull View divider, @NonNull TextView tvFirst, @NonNull TextView tvStockSign,
            @NonNull TextView tvThird, @NonNull TextView tvFourth) {
        this.rootView = rootView;
        this.iconFont = iconFont;
        this.ivDiagnoseSign = ivDiagnoseSign;
        this.divider = divider;
        this.tvFirst = tvFirst;
        this.tvStockSign = tvStockSign;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemDiagnoseQuantumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemDiagnoseQuantumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root; when asked, attachment happens just
        // below.
        View root = inflater.inflate(R.layout.item_diagnose_quantum, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemDiagnoseQuantumBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The icon is found under icon_diagnose, so the iconFont field depends on that id and
            // not on one named icon_font.
            id = R.id.icon_diagnose;
            IconFontTextView iconFont = rootView.findViewById(id);
            if (iconFont == null) {
                break missingId;
            }
            id = R.id.iv_diagnose_sign;
            ImageView ivDiagnoseSign = rootView.findViewById(id);
            if (ivDiagnoseSign == null) {
                break missingId;
            }
            // divider is a plain View, so any widget type carrying the divider id satisfies this
            // lookup.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            // tvFirst reads tv_primary and, below, tvThird reads tv_secondary; there is no
            // tvSecond field in this binding.
            id = R.id.tv_primary;
            TextView tvFirst = rootView.findViewById(id);
            if (tvFirst == null) {
                break missingId;
            }
            id = R.id.tv_stock_sign;
            TextView tvStockSign = rootView.findViewById(id);
            if (tvStockSign == null) {
                break missingId;
            }
            id = R.id.tv_secondary;
            TextView tvThird = rootView.findViewById(id);
            if (tvThird == null) {
                break missingId;
            }
            // tvFourth comes from tv_seventh, an id name that does not follow the primary and
            // secondary naming above.
            id = R.id.tv_seventh;
            TextView tvFourth = rootView.findViewById(id);
            if (tvFourth == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here, after all the lookups have passed.
            return new ItemDiagnoseQuantumBinding((ConstraintLayout) rootView, iconFont, ivDiagnoseSign,
                    divider, tvFirst, tvStockSign, tvThird, tvFourth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
