/*
 * Binds the component_market_overview_layout layout: a LinearLayout root with a chart view, a
 * proportion view and ten TextViews, all required. bind resolves them in one nested chain in field
 * order and constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id. Several ids overlap with
 * MarketOverViewBinding, but each binding searches only its own root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.MarketOverviewChartView;
import com.quavivia.yingstock.xigua.widget.UpDownBalProportionView;

public final class MarketOverviewLayoutBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    /**
     * Comes from cp_chart_view and is the first lookup, so a missing chart fails before anything
     * else is checked.
     */
    public final MarketOverviewChartView chartView;
    public final UpDownBalProportionView upDownBalanceView;
    /**
     * statView1, statView2, statView3, statView4 and statView5 come from literal numeric ids, and
     * statView6 from tv_up_total_value. The numbers in these field names follow field order only.
     */
    public final TextView statView1;
    public final TextView statView2;
    public final TextView statView3;
    /**
     * The four named counters come from tv_not_one_word_up_stop_count, tv_ping_count,
     * tv_tingpai_count and tv_zhaban_count. zhabanCountView is checked last of all twelve
     * children.
     */
    public final TextView notOneWordUpStopCountView;
    public final TextView pingCountView;
    public final TextView tingpaiCountView;
    public final TextView statView4;
    public final TextView statView5;
    public final TextView statView6;
    public final TextView zhabanCountView;
    
    public static MarketOverviewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static MarketOverviewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The root, not the parent, is returned because attachment is done manually below;
        // attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.component_market_overview_layout, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static MarketOverviewLayoutBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.cp_chart_view;
            MarketOverviewChartView chartView = rootView.findViewById(id);
            if (chartView != null) {
                // MarketOverViewBinding also binds crude_proportion_view; both expect an
                // UpDownBalProportionView under it.
                id = R.id.crude_proportion_view;
                UpDownBalProportionView upDownBalanceView = rootView.findViewById(id);
                if (upDownBalanceView != null) {
                    id = 2131298917;
                    TextView statView1 = rootView.findViewById(id);
                    if (statView1 != null) {
                        id = 2131298920;
                        TextView statView2 = rootView.findViewById(id);
                        if (statView2 != null) {
                            // The same number MarketOverViewBinding uses for its statView1; here
                            // it fills statView3, so one id lands in differently named fields in
                            // the two bindings.
                            id = 2131298921;
                            TextView statView3 = rootView.findViewById(id);
                            if (statView3 != null) {
                                id = R.id.tv_not_one_word_up_stop_count;
                                TextView notOneWordUpStopCountView = rootView.findViewById(id);
                                if (notOneWordUpStopCountView != null) {
                                    id = R.id.tv_ping_count;
                                    TextView pingCountView = rootView.findViewById(id);
                                    if (pingCountView != null) {
                                        id = R.id.tv_tingpai_count;
                                        TextView tingpaiCountView = rootView.findViewById(id);
                                        if (tingpaiCountView != null) {
                                            // Literal id; if it names no resource, the failure
                                            // path throws Resources.NotFoundException rather than
                                            // NullPointerException.
                                            id = 2131299406;
                                            TextView statView4 = rootView.findViewById(id);
                                            if (statView4 != null) {
                                                id = 2131299413;
                                                TextView statView5 = rootView.findViewById(id);
                                                if (statView5 != null) {
                                                    // tv_up_total_value becomes statView6 here but
                                                    // statView7 in MarketOverViewBinding.
                                                    id = R.id.tv_up_total_value;
                                                    TextView statView6 = rootView.findViewById(id);
                                                    if (statView6 != null) {
                                                        id = R.id.tv_zhaban_count;
                                                        TextView zhabanCountView = rootView.findViewById(id);
                                                        if (zhabanCountView != null) {
                                                            // The root must be a LinearLayout or this throws
                                                            // ClassCastException. The arguments follow the
                                                            // constructor order, and many are TextViews, so a
                                                            // swap would compile unnoticed.
                                                            return new MarketOverviewLayoutBinding((LinearLayout) rootView,
                                                                    chartView,
                                                                    upDownBalanceView,
                                                                    statView1,
                                                                    statView2,
                                                                    statView3,
                                                                    notOneWordUpStopCountView,
                                                                    pingCountView,
                                                                    tingpaiCountView,
                                                                    statView4,
                                                                    statView5,
                                                                    statView6,
                                                                    zhabanCountView);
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
        // id holds the lookup that returned null. Example: with tv_ping_count absent, the chain
        // stops after notOneWordUpStopCountView and names tv_ping_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    /**
     * Private; every argument arrives non-null from bind.
     */
    private MarketOverviewLayoutBinding(LinearLayout rootView,
                                        
                                        
                                        MarketOverviewChartView chartView,
                                        
                                        
                                        UpDownBalProportionView upDownBalanceView, TextView statView1,
                                        TextView statView2, TextView statView3,
                                        TextView notOneWordUpStopCountView,
                                        TextView pingCountView, TextView tingpaiCountView,
                                        TextView statView4, TextView statView5,
                                        TextView statView6, TextView zhabanCountView) {
        this.rootView = rootView;
        
        this.chartView = chartView;
        this.upDownBalanceView = upDownBalanceView;
        this.statView1 = statView1;
        this.statView2 = statView2;
        this.statView3 = statView3;
        this.notOneWordUpStopCountView = notOneWordUpStopCountView;
        this.pingCountView = pingCountView;
        this.tingpaiCountView = tingpaiCountView;
        this.statView4 = statView4;
        this.statView5 = statView5;
        this.statView6 = statView6;
        this.zhabanCountView = zhabanCountView;
    }
    
    /**
     * Narrows getRoot to LinearLayout so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
}
