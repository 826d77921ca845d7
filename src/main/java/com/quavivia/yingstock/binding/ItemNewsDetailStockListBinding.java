/*
 * Binds a stock-row layout whose root is a ConstraintLayout and exposes a chart widget, two
 * StockPriceOrZdfTextView fields and three plain texts. The inflate overloads inflate the layout
 * and delegate to bind. bind looks up six ids in order and builds the binding only when all are
 * present; otherwise it throws with the resource name of the first missing id. The chart and price
 * widgets are app-defined classes, so the layout must declare those exact types at these ids.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.KLine60DayChartWidget;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

public final class ItemNewsDetailStockListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Typed as KLine60DayChartWidget, so the view with the chart id must be that widget.
     */
    public final KLine60DayChartWidget chart;

    /**
     * 价格
     */
    public final StockPriceOrZdfTextView priceText;

    /**
     * 名称
     */
    public final TextView nameText;

    /**
     * 代码
     */
    public final TextView codeText;

    /**
     * Bound from the change_text id as a plain TextView.
     */
    public final TextView changeText;

    /**
     * 涨跌幅
     */
    public final StockPriceOrZdfTextView zdfText;

    /**
     * Private, so instances come only from bind, after all six lookups succeeded; the parameter
     * order matches the lookup order.
     */
    private ItemNewsDetailStockListBinding(ConstraintLayout rootView, KLine60DayChartWidget chart,
            StockPriceOrZdfTextView priceText, TextView nameText, TextView codeText,
            TextView changeText, StockPriceOrZdfTextView zdfText) {
        this.rootView = rootView;
        this.chart = chart;
        this.priceText = priceText;
        this.nameText = nameText;
        this.codeText = codeText;
        this.changeText = changeText;
        this.zdfText = zdfText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemNewsDetailStockListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewsDetailStockListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params during inflation; attaching happens through
        // addView when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_news_detail_stock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewsDetailStockListBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.chart;
            KLine60DayChartWidget chart = rootView.findViewById(id);
            if (chart != null) {
                id = R.id.current_price;
                // priceText comes from the current_price id and zdfText from tv_zdf; both use the
                // same widget type, so swapping the ids would still compile.
                StockPriceOrZdfTextView priceText = rootView.findViewById(id);
                if (priceText != null) {
                    id = R.id.tv_stock_name;
                    TextView nameText = rootView.findViewById(id);
                    if (nameText != null) {
                        id = R.id.tv_code;
                        TextView codeText = rootView.findViewById(id);
                        if (codeText != null) {
                            id = R.id.change_text;
                            TextView changeText = rootView.findViewById(id);
                            if (changeText != null) {
                                id = R.id.tv_zdf;
                                // An assignment to StockPriceOrZdfTextView throws
                                // ClassCastException if the tv_zdf view is another type, before
                                // any null check.
                                StockPriceOrZdfTextView zdfText = rootView.findViewById(id);
                                if (zdfText != null) {
                                    // The cast throws ClassCastException if the layout's root is
                                    // not a ConstraintLayout.
                                    return new ItemNewsDetailStockListBinding((ConstraintLayout) rootView,
                                            chart, priceText, nameText, codeText, changeText, zdfText);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if chart is found but current_price is not, id holds R.id.current_price,
        // and none of the later ids are checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
