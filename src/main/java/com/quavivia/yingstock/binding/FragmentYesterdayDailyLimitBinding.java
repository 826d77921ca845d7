/*
 * Binds fragment_yesterday_daily_limit, a CoordinatorLayout with an app bar, a collapsing toolbar,
 * a title text and two app components for up/down analysis and a stock list. inflate creates the
 * tree and optionally attaches it. bind pulls out the five children and fails fast on the first
 * absent one, and getRoot returns the CoordinatorLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.chartview.UpDownAnalysisComponent;
import com.quavivia.yingstock.xigua.component.stock.StockListNotHorizontalScrollComponent;

public final class FragmentYesterdayDailyLimitBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final AppBarLayout appBar;

    /**
     * Looked up by the id ctl_header, not by a name matching the field.
     */
    public final CollapsingToolbarLayout collapsingToolbar;

    public final StockListNotHorizontalScrollComponent stockList;

    public final TextView titleView;

    public final UpDownAnalysisComponent upDownAnalysis;

    /**
     * The constructor takes the stock list and analysis views before the collapsing toolbar, which
     * differs from the field order. bind passes them in this parameter order.
     */
    private FragmentYesterdayDailyLimitBinding(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, StockListNotHorizontalScrollComponent stockListNotHorizontalScrollComponent, UpDownAnalysisComponent upDownAnalysisComponent, CollapsingToolbarLayout collapsingToolbarLayout, TextView textView) {
        this.rootView = coordinatorLayout;
        this.appBar = appBarLayout;
        this.stockList = stockListNotHorizontalScrollComponent;
        this.upDownAnalysis = upDownAnalysisComponent;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.titleView = textView;
    }

    public CoordinatorLayout getRootView() {
        return rootView;
    }

    public static FragmentYesterdayDailyLimitBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true z requires a non-null viewGroup, because the new view is added to it.
     */
    public static FragmentYesterdayDailyLimitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_yesterday_daily_limit, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run app_bar, stockList, upDownAnalysis, ctl_header, then titleView, and i follows
     * along. For instance, a layout lacking only titleView throws NullPointerException with
     * "Missing required view with ID: " followed by the full resource name of titleView.
     */
    public static FragmentYesterdayDailyLimitBinding bind(View view) {
        int i = R.id.app_bar;
        AppBarLayout appBarLayout = view.findViewById(R.id.app_bar);
        if (appBarLayout != null) {
            i = R.id.stockList;
            StockListNotHorizontalScrollComponent stockListNotHorizontalScrollComponent = view.findViewById(R.id.stockList);
            if (stockListNotHorizontalScrollComponent != null) {
                i = R.id.upDownAnalysis;
                UpDownAnalysisComponent upDownAnalysisComponent = view.findViewById(R.id.upDownAnalysis);
                if (upDownAnalysisComponent != null) {
                    i = R.id.ctl_header;
                    CollapsingToolbarLayout collapsingToolbarLayout = view.findViewById(R.id.ctl_header);
                    if (collapsingToolbarLayout != null) {
                        i = R.id.titleView;
                        TextView textView = view.findViewById(R.id.titleView);
                        if (textView != null) {
                            // The root is cast to CoordinatorLayout only after every child is
                            // found, so a wrong root type surfaces here as ClassCastException.
                            return new FragmentYesterdayDailyLimitBinding((CoordinatorLayout) view, appBarLayout, stockListNotHorizontalScrollComponent, upDownAnalysisComponent, collapsingToolbarLayout, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
