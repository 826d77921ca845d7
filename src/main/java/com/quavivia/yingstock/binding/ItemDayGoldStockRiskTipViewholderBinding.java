/*
 * Binds the item_day_gold_stock_risk_tip_viewholder layout, a LinearLayout root with two risk tip
 * text views. inflate creates the layout and passes its root to bind. bind finds tv_risk4 and
 * tv_risk6 in that order and returns them with the root, or throws, naming the first one that is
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

public final class ItemDayGoldStockRiskTipViewholderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvRisk4;
    @NonNull
    public final TextView tvRisk6;
    /**
     * Only called from bind, after both lookups returned non-null, so neither field can be null.
     */
    private ItemDayGoldStockRiskTipViewholderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRisk4, @NonNull TextView tvRisk6) {
        this.rootView = rootView;
        this.tvRisk4 = tvRisk4;
        this.tvRisk6 = tvRisk6;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemDayGoldStockRiskTipViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemDayGoldStockRiskTipViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; it is not attached until the check
        // below.
        View root = inflater.inflate(R.layout.item_day_gold_stock_risk_tip_viewholder, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemDayGoldStockRiskTipViewholderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_risk4;
            TextView tvRisk4 = rootView.findViewById(id);
            if (tvRisk4 == null) {
                break missingId;
            }
            // Reached only when tv_risk4 was found; if both ids are missing, the exception names
            // tv_risk4 alone.
            id = R.id.tv_risk6;
            TextView tvRisk6 = rootView.findViewById(id);
            if (tvRisk6 == null) {
                break missingId;
            }
            return new ItemDayGoldStockRiskTipViewholderBinding((LinearLayout) rootView, tvRisk4,
                    tvRisk6);
        }
        // getResourceName turns the stored integer id back into its package-qualified resource
        // name, so the message shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
