/*
 * Keeps direct references to the four views of one inflated layout so callers skip repeated
 * lookups. inflate expands the layout and hands the root to bind, which looks up each view by id
 * and either builds the binding or throws with the name of the first id it could not find. getRoot
 * returns the root as the LinearLayout it was cast to in bind.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.component.JPBCommonTopBarComponent;
import com.quavivia.plhb.R;
import com.quavivia.plhb.component.JPLCommonCalendarComponent;
import com.quavivia.plhb.component.JPLDailyLongHuBangComponent;

/**
 * Typed views from jpl_activity_daily_long_hu_bang on a LinearLayout root. All four are required.
 */
public final class ActivityDailyLongHuBangBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final JPBCommonTopBarComponent topBar;
    public final TextView searchView;
    public final JPLCommonCalendarComponent calendar;
    public final JPLDailyLongHuBangComponent dailyList;

    private ActivityDailyLongHuBangBinding(LinearLayout rootView, JPBCommonTopBarComponent topBar, TextView searchView, JPLCommonCalendarComponent calendar, JPLDailyLongHuBangComponent dailyList) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.searchView = searchView;
        this.calendar = calendar;
        this.dailyList = dailyList;
    }

    public static ActivityDailyLongHuBangBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not turned into layout params and
        // the view stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityDailyLongHuBangBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so that inflate returns the root
        // rather than the parent while the parent still shapes the root's layout params; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.jpl_activity_daily_long_hu_bang, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in field order and names only the first absent id.
     */
    public static ActivityDailyLongHuBangBinding bind(View rootView) {
        int missingId;
        // Each missingId assignment comes before its lookup, so a break out of this labeled block
        // leaves missingId set to the view that was absent.
        missing: {
            missingId = R.id.cpTopBar;
            JPBCommonTopBarComponent topBar = rootView.findViewById(missingId);
            if (topBar == null) {
                break missing;
            }
            missingId = R.id.searchEditText;
            TextView searchView = rootView.findViewById(missingId);
            if (searchView == null) {
                break missing;
            }
            missingId = R.id.cpCommonCalendar;
            JPLCommonCalendarComponent calendar = rootView.findViewById(missingId);
            if (calendar == null) {
                break missing;
            }
            missingId = R.id.cpDailyLongHuBang;
            JPLDailyLongHuBangComponent dailyList = rootView.findViewById(missingId);
            if (dailyList == null) {
                break missing;
            }
            // The cast requires the layout's root element to be a LinearLayout.
            return new ActivityDailyLongHuBangBinding((LinearLayout) rootView, topBar, searchView, calendar, dailyList);
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        // getResourceName gives the id in package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
