/*
 * Binds the jpl_total_buy_or_sell_long_press_view layout, a LinearLayout with four text views,
 * through androidx ViewBinding. inflate builds the tree and calls bind, which finds tvBuy,
 * tvNetBuy, tvSell and tvTime in that order. It either returns the binding or throws with the full
 * resource name of the first missing ID.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;

public final class TotalBuyOrSellLongPressBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvBuy;
    public final TextView tvNetBuy;
    public final TextView tvSell;
    public final TextView tvTime;

    private TotalBuyOrSellLongPressBinding(LinearLayout rootView, TextView tvBuy, TextView tvNetBuy, TextView tvSell, TextView tvTime) {
        this.rootView = rootView;
        this.tvBuy = tvBuy;
        this.tvNetBuy = tvNetBuy;
        this.tvSell = tvSell;
        this.tvTime = tvTime;
    }

    public LinearLayout getRootView() { return this.rootView;
    }

    public static TotalBuyOrSellLongPressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static TotalBuyOrSellLongPressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root reaches bind; an attachToParent of true needs a
        // non-null parent or addView throws.
        View root = inflater.inflate(R.layout.jpl_total_buy_or_sell_long_press_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Any view whose subtree holds the four IDs can be bound. Only the first absent ID is
     * reported, so a root missing both tvSell and tvTime yields a message naming tvSell.
     */
    public static TotalBuyOrSellLongPressBinding bind(View rootView) {
        int missingId;
        // tvBuy
        TextView tvBuy = rootView.findViewById(R.id.tvBuy);
        if (tvBuy == null) {
            missingId = R.id.tvBuy;
        } else {
            // tvNetBuy
            TextView tvNetBuy = rootView.findViewById(R.id.tvNetBuy);
            if (tvNetBuy == null) {
                missingId = R.id.tvNetBuy;
            } else {
                // tvSell
                TextView tvSell = rootView.findViewById(R.id.tvSell);
                if (tvSell == null) {
                    missingId = R.id.tvSell;
                } else {
                    // tvTime
                    TextView tvTime = rootView.findViewById(R.id.tvTime);
                    if (tvTime == null) {
                        missingId = R.id.tvTime;
                    } else {
                        // The root must itself be a LinearLayout or this cast throws
                        // ClassCastException.
                        return new TotalBuyOrSellLongPressBinding((LinearLayout) rootView, tvBuy, tvNetBuy, tvSell, tvTime);
                    }
                }
            }
        }

        // getResourceName gives the package:id/entry form used in the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.getRootView();
    }
}
