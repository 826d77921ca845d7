/*
 * Binds the activity_system_alarm layout, whose root is a LinearLayout. It holds a list, three
 * text views and a custom market change chart. inflate creates the tree and calls bind. bind
 * searches the tree for each id in a fixed order and throws on the first one it cannot find, so a
 * returned binding always has all five views.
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
import com.quavivia.yingstock.business.quote.views.MarketChangeChartView;

public final class ActivitySystemAlarmBinding implements ViewBinding {

    /**
     * Exposed through getRoot, which returns the root cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView alarmRecyclerView;

    @NonNull
    public final TextView alarmPriceText;

    @NonNull
    public final TextView alarmZdeText;

    @NonNull
    public final TextView alarmZdfText;

    /**
     * A custom view class from the quote package. The layout must declare this exact class (or a
     * subclass) for the id view_market_change, or the assignment in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final MarketChangeChartView marketChangeChart;

    /**
     * Private; only bind constructs it, after every lookup has succeeded.
     */
    private ActivitySystemAlarmBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView alarmRecyclerView, @NonNull TextView alarmPriceText,
            @NonNull TextView alarmZdeText, @NonNull TextView alarmZdfText,
            @NonNull MarketChangeChartView marketChangeChart) {
        this.rootView = rootView;
        this.alarmRecyclerView = alarmRecyclerView;
        this.alarmPriceText = alarmPriceText;
        this.alarmZdeText = alarmZdeText;
        this.alarmZdfText = alarmZdfText;
        this.marketChangeChart = marketChangeChart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and leaves the tree detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the layout root itself is returned. addView below
        // attaches it only on request, and needs a non-null parent then.
        View root = inflater.inflate(R.layout.activity_system_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemAlarmBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing and reports its id.
        int id;
        // Any failed lookup breaks out with id still naming the view that was not found.
        missingId: {
            id = R.id.rv_system_alarm;
            RecyclerView alarmRecyclerView = rootView.findViewById(id);
            if (alarmRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_alarm_price;
            TextView alarmPriceText = rootView.findViewById(id);
            if (alarmPriceText == null) {
                break missingId;
            }

            // The zde and zdf text views are found by the ids tv_alarm_zde and tv_alarm_zdf, and
            // bound to fields of matching names.
            id = R.id.tv_alarm_zde;
            TextView alarmZdeText = rootView.findViewById(id);
            if (alarmZdeText == null) {
                break missingId;
            }

            id = R.id.tv_alarm_zdf;
            TextView alarmZdfText = rootView.findViewById(id);
            if (alarmZdfText == null) {
                break missingId;
            }

            id = R.id.view_market_change;
            // findViewById returns the found view typed to the target variable, so a view of
            // another class under this id throws rather than returning null.
            MarketChangeChartView marketChangeChart = rootView.findViewById(id);
            if (marketChangeChart == null) {
                break missingId;
            }

            // The root cast to LinearLayout throws ClassCastException if the layout's root has
            // another type.
            return new ActivitySystemAlarmBinding((LinearLayout) rootView, alarmRecyclerView,
                    alarmPriceText, alarmZdeText, alarmZdfText, marketChangeChart);
        }
        // Converts the failing id to its package:id/entry form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
