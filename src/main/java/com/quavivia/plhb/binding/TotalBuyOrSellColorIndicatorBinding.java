/*
 * Wraps a jpl_total_buy_or_sell_color_indicator_view root that is itself the only referenced view:
 * bind performs no child lookups and stores the same LinearLayout as both rootView and
 * colorIndicator.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavivia.plhb.R;

public final class TotalBuyOrSellColorIndicatorBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout colorIndicator;

    private TotalBuyOrSellColorIndicatorBinding(LinearLayout rootView, LinearLayout colorIndicator) {
        this.rootView = rootView;
        this.colorIndicator = colorIndicator;
    }

    public LinearLayout getRootView() { return this.rootView;
    }

    public static TotalBuyOrSellColorIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static TotalBuyOrSellColorIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.jpl_total_buy_or_sell_color_indicator_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * A null root is rejected explicitly with a NullPointerException whose message is rootView; a
     * non-null root that is not a LinearLayout throws ClassCastException at the cast.
     */
    public static TotalBuyOrSellColorIndicatorBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            LinearLayout component = (LinearLayout) rootView;
            // Both arguments are the one instance, so changes made through colorIndicator affect
            // the view that getRoot returns.
            return new TotalBuyOrSellColorIndicatorBinding(component, component);
        }
    }

    @Override
    public View getRoot() {
        return this.getRootView();
    }
}
