/*
 * Wraps an inflated activity_self_stock_transaction tree, rooted at a LinearLayout, and exposes
 * its child views plus the root itself as fields. inflate creates the tree detached, may add it to
 * a parent, and passes it to bind. bind checks each required id before calling the private
 * constructor. If an id is missing, it throws a NullPointerException naming the first one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class SelfStockTransactionBinding implements ViewBinding {
    /**
     * Same object as rootView: bind casts the root and stores it here, so it needs no id of its
     * own.
     */
    public final LinearLayout container;
    public final FrameLayout frameSelfStock;
    public final ImageView ivRule;
    private final LinearLayout rootView;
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
     * The parameter order differs from the fields, with container fourth. The call in bind must
     * follow this list.
     */
    private SelfStockTransactionBinding(LinearLayout rootView, FrameLayout frameSelfStock, ImageView ivRule, LinearLayout container, TextView tvBack, TextView tvSearchIcon, TextView tvSetIcon, TextView tvTitle, TextView tvTradeTime) {
        this.rootView = rootView;
        this.frameSelfStock = frameSelfStock;
        this.ivRule = ivRule;
        this.container = container;
        this.tvBack = tvBack;
        this.tvSearchIcon = tvSearchIcon;
        this.tvSetIcon = tvSetIcon;
        this.tvTitle = tvTitle;
        this.tvTradeTime = tvTradeTime;
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static SelfStockTransactionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated with attachToRoot false, so bind searches from the new root. A true
     * attachToParent with a null parent throws on addView.
     */
    public static SelfStockTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_self_stock_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids come from this app's R class, except tv_title. rootView must be a LinearLayout for both
     * casts to succeed.
     */
    public static SelfStockTransactionBinding bind(View rootView) {
        int i = R.id.frame_self_stock;
        FrameLayout frameSelfStock = rootView.findViewById(R.id.frame_self_stock);
        if (frameSelfStock != null) {
            i = R.id.iv_rule;
            ImageView ivRule = rootView.findViewById(R.id.iv_rule);
            if (ivRule != null) {
                // The root cast happens midway through the chain. A non-LinearLayout root throws
                // ClassCastException once frame_self_stock and iv_rule are found, before any later
                // view is checked.
                LinearLayout container = (LinearLayout) rootView;
                i = R.id.tv_back;
                TextView tvBack = rootView.findViewById(R.id.tv_back);
                if (tvBack != null) {
                    i = R.id.tv_search_icon;
                    TextView tvSearchIcon = rootView.findViewById(R.id.tv_search_icon);
                    if (tvSearchIcon != null) {
                        i = R.id.tv_set_icon;
                        TextView tvSetIcon = rootView.findViewById(R.id.tv_set_icon);
                        if (tvSetIcon != null) {
                            // tv_title comes from the com.alrevel.share R class. i takes that same id
                            // so the error message resolves its name.
                            i = com.alrevel.share.R.id.tv_title;
                            TextView tvTitle = rootView.findViewById(com.alrevel.share.R.id.tv_title);
                            if (tvTitle != null) {
                                i = R.id.tv_trade_time;
                                TextView tvTradeTime = rootView.findViewById(R.id.tv_trade_time);
                                if (tvTradeTime != null) {
                                    return new SelfStockTransactionBinding((LinearLayout) rootView, frameSelfStock, ivRule, container, tvBack, tvSearchIcon, tvSetIcon, tvTitle, tvTradeTime);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is named; lookups after it never run.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
