/*
 * Wraps an inflated activity_single_stock_transaction tree, rooted at a LinearLayout. It gives
 * typed fields for an EmptyViewComponent, an MStockChangeFilterComponent, a RecyclerView, a
 * SmartRefreshLayout, several TextViews and the root. inflate builds the tree detached, may add it
 * to a parent, and calls bind. bind checks every required id in order and builds the binding only
 * when none is missing. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.common.component.EmptyViewComponent;
import com.quavivia.yingstock.xigua.module.stockchange.component.MStockChangeFilterComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SingleStockTransactionBinding implements ViewBinding {
    /**
     * Bound from R.id.cp_empty_view. The field drops the cp_ prefix, as filterContainer does for
     * cp_filter_container.
     */
    public final EmptyViewComponent emptyView;
    public final MStockChangeFilterComponent filterContainer;
    public final ImageView ivRule;
    /**
     * Same object as rootView; bind stores the cast root here rather than looking up an id.
     */
    public final LinearLayout container;
    public final RecyclerView rvStockChangeList;
    private final LinearLayout rootView;
    /**
     * This SmartRefreshLayout is the com.scwang.smartrefresh.layout class. The view at
     * refresh_layout must be of that class for the lookup's cast to pass.
     */
    public final SmartRefreshLayout refreshLayout;
    public final TextView tvBack;
    public final TextView tvSearchIcon;
    public final TextView tvSetIcon;
    public final TextView tvTitle;
    public final TextView tvTradeTime;

    @Override
    public View getRoot() {
        return getRootView();
    }

    /**
     * Only bind calls this. The order places container between ivRule and rvStockChangeList. Many
     * parameters are TextViews, so a reordering would compile yet put views in the wrong fields.
     */
    private SingleStockTransactionBinding(LinearLayout rootView, EmptyViewComponent emptyView, MStockChangeFilterComponent filterContainer, ImageView ivRule, LinearLayout container, RecyclerView rvStockChangeList, SmartRefreshLayout refreshLayout, TextView tvBack, TextView tvSearchIcon, TextView tvSetIcon, TextView tvTitle, TextView tvTradeTime) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.filterContainer = filterContainer;
        this.ivRule = ivRule;
        this.container = container;
        this.rvStockChangeList = rvStockChangeList;
        this.refreshLayout = refreshLayout;
        this.tvBack = tvBack;
        this.tvSearchIcon = tvSearchIcon;
        this.tvSetIcon = tvSetIcon;
        this.tvTitle = tvTitle;
        this.tvTradeTime = tvTradeTime;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static SingleStockTransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is kept false so the returned view is the new root. When attachToParent is
     * true, parent must be non-null for addView.
     */
    public static SingleStockTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_single_stock_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's root LinearLayout. The tracked id i lets the error name
     * exactly the lookup that failed. Example: if the first three views are found and
     * rv_stock_change_list is not, the error names R.id.rv_stock_change_list.
     */
    public static SingleStockTransactionBinding bind(View rootView) {
        int i = R.id.cp_empty_view;
        EmptyViewComponent emptyView = rootView.findViewById(R.id.cp_empty_view);
        if (emptyView != null) {
            i = R.id.cp_filter_container;
            MStockChangeFilterComponent filterContainer = rootView.findViewById(R.id.cp_filter_container);
            if (filterContainer != null) {
                i = R.id.iv_rule;
                ImageView ivRule = rootView.findViewById(R.id.iv_rule);
                if (ivRule != null) {
                    // Cast before the remaining lookups. A root of another type therefore fails
                    // with ClassCastException after iv_rule is found, rather than with the
                    // missing-view error.
                    LinearLayout container = (LinearLayout) rootView;
                    i = R.id.rv_stock_change_list;
                    RecyclerView rvStockChangeList = rootView.findViewById(R.id.rv_stock_change_list);
                    if (rvStockChangeList != null) {
                        i = R.id.refresh_layout;
                        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
                        if (refreshLayout != null) {
                            i = R.id.tv_back;
                            TextView tvBack = rootView.findViewById(R.id.tv_back);
                            if (tvBack != null) {
                                i = R.id.tv_search_icon;
                                TextView tvSearchIcon = rootView.findViewById(R.id.tv_search_icon);
                                if (tvSearchIcon != null) {
                                    i = R.id.tv_set_icon;
                                    TextView tvSetIcon = rootView.findViewById(R.id.tv_set_icon);
                                    if (tvSetIcon != null) {
                                        // tv_title belongs to the com.alrevel.share R class. i is set
                                        // to that id so getResourceName can name it.
                                        i = com.alrevel.share.R.id.tv_title;
                                        TextView tvTitle = rootView.findViewById(com.alrevel.share.R.id.tv_title);
                                        if (tvTitle != null) {
                                            i = R.id.tv_trade_time;
                                            TextView tvTradeTime = rootView.findViewById(R.id.tv_trade_time);
                                            if (tvTradeTime != null) {
                                                return new SingleStockTransactionBinding((LinearLayout) rootView, emptyView, filterContainer, ivRule, container, rvStockChangeList, refreshLayout, tvBack, tvSearchIcon, tvSetIcon, tvTitle, tvTradeTime);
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
        // Only the first missing id in the chain is reported; getResourceName returns its
        // package-qualified name.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
