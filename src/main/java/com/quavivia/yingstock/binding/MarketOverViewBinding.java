/*
 * Binds the component_market_over_view layout: a ConstraintLayout root with 23 required children.
 * These are a proportion view, three row layouts, seven TextViews, nine plain Views and three
 * chart widgets. bind walks them in one fixed chain of lookups, each nested inside the previous
 * check, and constructs the binding only at the innermost level. The first missing child ends the
 * chain and is reported by name in a NullPointerException. Failures therefore always follow this
 * chain's order, so the earliest missing view in the chain is the one reported.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.HomeMinChartWidget;
import com.quavivia.yingstock.xigua.widget.HomeUpAndDownMinChartWidget;
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView;

public final class MarketOverViewBinding implements ViewBinding {
    
    /**
     * The same object passed to bind, cast to ConstraintLayout; returned by getRoot.
     */
    private final ConstraintLayout rootView;
    
    
    /**
     * Found through crude_proportion_view and checked first, so a tree missing it fails before any
     * other lookup runs.
     */
    public final UpDownBalProportionView  upDownBalanceView;
    /**
     * The three row layouts come from layout_view_line_1 to layout_view_line_3, checked in that
     * numeric order right after the proportion view.
     */
    public final ConstraintLayout         line1Layout;
    public final ConstraintLayout         line2Layout;
    public final ConstraintLayout         line3Layout;
    /**
     * statView1 to statView3, statView5 and statView6 come from literal numeric ids, statView4
     * from another module's tv_title id and statView7 from tv_up_total_value. Each is cast to
     * TextView at lookup, so a different view class under any of these ids throws
     * ClassCastException.
     */
    public final TextView                 statView1;
    public final TextView                 statView2;
    public final TextView                 statView3;
    public final TextView                 statView4;
    public final TextView                 statView5;
    public final TextView                 statView6;
    public final TextView                 statView7;
    /**
     * markerView1 to markerView4 map in order to v_color_red_1 to v_color_red_4. They are kept as
     * plain View, so any view class is accepted under those ids and no cast can fail for them.
     */
    public final View                     markerView1;
    public final View                     markerView2;
    public final View                     markerView3;
    public final View                     markerView4;
    /**
     * downCountView, equalCountView and upCountView come from v_down_total_count,
     * v_equal_total_count and v_up_total_count. Like the markers, they are typed as plain View.
     */
    public final View                     downCountView;
    public final View                     equalCountView;
    /**
     * dividerView and headLineView use v_divider and v_head_line, names also bound by other
     * layouts here. findViewById searches only this root's subtree, so views with those ids
     * elsewhere are never picked up.
     */
    public final View                     dividerView;
    public final View                     headLineView;
    public final View                     upCountView;
    /**
     * upDownMinChartWidget comes from widget_chart_1a, minChartWidget1 from widget_chart_2 and
     * minChartWidget2 from widget_chart_3. The number in each field name therefore does not match
     * the number in its id.
     */
    public final HomeUpAndDownMinChartWidget upDownMinChartWidget;
    public final HomeMinChartWidget          minChartWidget1;
    public final HomeMinChartWidget          minChartWidget2;
    
    public static MarketOverViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static MarketOverViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is never passed to the inflater, so bind receives the ConstraintLayout
        // root; attaching below needs a non-null parent.
        View root = inflater.inflate(R.layout.component_market_over_view, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static MarketOverViewBinding bind(View rootView) {
        // id is set before every lookup, so when any lookup returns null it holds exactly the id
        // that failed, which the code after the block reports.
        int id;
        missingId:
        {
            // First link of the chain; each later lookup runs only if every earlier one succeeded.
            id = R.id.crude_proportion_view;
            UpDownBalProportionView upDownBalanceView = rootView.findViewById(id);
            if (upDownBalanceView != null) {
                id = R.id.layout_view_line_1;
                ConstraintLayout line1Layout = rootView.findViewById(id);
                if (line1Layout != null) {
                    id = R.id.layout_view_line_2;
                    ConstraintLayout line2Layout = rootView.findViewById(id);
                    if (line2Layout != null) {
                        id = R.id.layout_view_line_3;
                        ConstraintLayout line3Layout = rootView.findViewById(id);
                        if (line3Layout != null) {
                            // From here the chain mixes literal numbers with R constants. If a
                            // literal names no resource, getResourceName throws
                            // Resources.NotFoundException instead of the NullPointerException
                            // below.
                            id = 2131298921;
                            TextView statView1 = rootView.findViewById(id);
                            if (statView1 != null) {
                                id = 2131298928;
                                TextView statView2 = rootView.findViewById(id);
                                if (statView2 != null) {
                                    id = 2131299168;
                                    TextView statView3 = rootView.findViewById(id);
                                    if (statView3 != null) {
                                        // statView4 uses the com.alrevel.share module's tv_title id.
                                        // If the tree holds that id more than once, findViewById
                                        // returns the first match in depth-first order.
                                        id = com.alrevel.share.R.id.tv_title;
                                        TextView statView4 = rootView.findViewById(id);
                                        if (statView4 != null) {
                                            id = 2131299407;
                                            TextView statView5 = rootView.findViewById(id);
                                            if (statView5 != null) {
                                                id = 2131299408;
                                                TextView statView6 = rootView.findViewById(id);
                                                if (statView6 != null) {
                                                    id = R.id.tv_up_total_value;
                                                    TextView statView7 = rootView.findViewById(id);
                                                    if (statView7 != null) {
                                                        // The four marker lookups run after all seven text
                                                        // views. A tree lacking both a text view and a
                                                        // marker therefore reports only the text view.
                                                        id = R.id.v_color_red_1;
                                                        View markerView1 = rootView.findViewById(id);
                                                        if (markerView1 != null) {
                                                            id = R.id.v_color_red_2;
                                                            View markerView2 = rootView.findViewById(id);
                                                            if (markerView2 != null) {
                                                                id = R.id.v_color_red_3;
                                                                View markerView3 = rootView.findViewById(id);
                                                                if (markerView3 != null) {
                                                                    id = R.id.v_color_red_4;
                                                                    View markerView4 = rootView.findViewById(id);
                                                                    if (markerView4 != null) {
                                                                        // The three count views are not checked
                                                                        // consecutively: down and equal come before divider
                                                                        // and head line, and up comes after them.
                                                                        id = R.id.v_down_total_count;
                                                                        View downCountView = rootView.findViewById(id);
                                                                        if (downCountView != null) {
                                                                            id = R.id.v_equal_total_count;
                                                                            View equalCountView = rootView.findViewById(id);
                                                                            if (equalCountView != null) {
                                                                                id = R.id.v_divider;
                                                                                View dividerView = rootView.findViewById(id);
                                                                                if (dividerView != null) {
                                                                                    id = R.id.v_head_line;
                                                                                    View headLineView = rootView.findViewById(id);
                                                                                    if (headLineView != null) {
                                                                                        id = R.id.v_up_total_count;
                                                                                        View upCountView = rootView.findViewById(id);
                                                                                        if (upCountView != null) {
                                                                                            // The chart widgets are checked last, each cast to
                                                                                            // its widget class. A plain View under these ids
                                                                                            // passes the null check but throws
                                                                                            // ClassCastException at assignment.
                                                                                            id = R.id.widget_chart_1a;
                                                                                            HomeUpAndDownMinChartWidget upDownMinChartWidget = rootView.findViewById(id);
                                                                                            if (upDownMinChartWidget != null) {
                                                                                                id = R.id.widget_chart_2;
                                                                                                HomeMinChartWidget minChartWidget1 = rootView.findViewById(id);
                                                                                                if (minChartWidget1 != null) {
                                                                                                    id = R.id.widget_chart_3;
                                                                                                    HomeMinChartWidget minChartWidget2 = rootView.findViewById(id);
                                                                                                    if (minChartWidget2 != null) {
                                                                                                        // Arguments must follow the constructor's parameter
                                                                                                        // order. Many share the TextView or View type, so
                                                                                                        // swapping two would still compile and silently bind
                                                                                                        // the wrong view to a field.
                                                                                                        return new MarketOverViewBinding((ConstraintLayout) rootView,
                                                                                                                upDownBalanceView,
                                                                                                                line1Layout,
                                                                                                                line2Layout,
                                                                                                                line3Layout,
                                                                                                                statView1,
                                                                                                                statView2,
                                                                                                                statView3,
                                                                                                                statView4,
                                                                                                                statView5,
                                                                                                                statView6,
                                                                                                                statView7,
                                                                                                                markerView1,
                                                                                                                markerView2,
                                                                                                                markerView3,
                                                                                                                markerView4,
                                                                                                                downCountView,
                                                                                                                equalCountView,
                                                                                                                dividerView,
                                                                                                                headLineView,
                                                                                                                upCountView,
                                                                                                                upDownMinChartWidget,
                                                                                                                minChartWidget1,
                                                                                                                minChartWidget2);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Example: with every child present except
        // v_divider, the chain stops after equalCountView and the message names v_divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    /**
     * Private; bind, its only caller, passes every argument non-null.
     */
    private MarketOverViewBinding(ConstraintLayout rootView,
                                  
                                  
                                  UpDownBalProportionView upDownBalanceView, ConstraintLayout line1Layout,
                                  ConstraintLayout line2Layout, ConstraintLayout line3Layout,
                                  TextView statView1, TextView statView2, TextView statView3,
                                  TextView statView4, TextView statView5, TextView statView6,
                                  TextView statView7, View markerView1, View markerView2,
                                  View markerView3, View markerView4, View downCountView,
                                  View equalCountView, View dividerView, View headLineView,
                                  View upCountView, HomeUpAndDownMinChartWidget upDownMinChartWidget, HomeMinChartWidget minChartWidget1,
                                  HomeMinChartWidget minChartWidget2) {
        this.rootView = rootView;
        
        this.upDownBalanceView = upDownBalanceView;
        this.line1Layout = line1Layout;
        this.line2Layout = line2Layout;
        this.line3Layout = line3Layout;
        this.statView1 = statView1;
        this.statView2 = statView2;
        this.statView3 = statView3;
        this.statView4 = statView4;
        this.statView5 = statView5;
        this.statView6 = statView6;
        this.statView7 = statView7;
        this.markerView1 = markerView1;
        this.markerView2 = markerView2;
        this.markerView3 = markerView3;
        this.markerView4 = markerView4;
        this.downCountView = downCountView;
        this.equalCountView = equalCountView;
        this.dividerView = dividerView;
        this.headLineView = headLineView;
        this.upCountView = upCountView;
        this.upDownMinChartWidget = upDownMinChartWidget;
        this.minChartWidget1 = minChartWidget1;
        this.minChartWidget2 = minChartWidget2;
    }
    
    /**
     * Overrides ViewBinding's getRoot with the narrower ConstraintLayout return type, so callers
     * get the root without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
}
