/*
 * Binds an item layout whose root is a LinearLayout and exposes a RelativeLayout header and a text
 * used as the more control. The inflate overloads inflate the layout and pass it to bind. bind
 * looks up the two ids in order and either builds the binding or throws with the name of the first
 * missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 股票学院
 */
public final class ItemNewRecommendStockSchoolBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * 股票学院头布局
     */
    public final RelativeLayout titleLayout;

    /**
     * 更多按钮
     */
    public final TextView moreButton;

    /**
     * Private, so instances come only from bind, after both views are known to be non-null.
     */
    private ItemNewRecommendStockSchoolBinding(LinearLayout rootView,
            RelativeLayout titleLayout, TextView moreButton) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.moreButton = moreButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemNewRecommendStockSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewRecommendStockSchoolBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params at inflate time; attaching is done separately by addView
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_recommend_stock_school, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewRecommendStockSchoolBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.rl_stock_school_title;
            // If rl_stock_school_title is absent, the lookup for stock_school_more_btn is never
            // made, and id is reported as R.id.rl_stock_school_title.
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout != null) {
                id = R.id.stock_school_more_btn;
                TextView moreButton = rootView.findViewById(id);
                if (moreButton != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // LinearLayout.
                    return new ItemNewRecommendStockSchoolBinding((LinearLayout) rootView, 
                            titleLayout, moreButton);
                }
                break missingId;
            }
            break missingId;
        }
        // For example, with the header present but stock_school_more_btn missing, id holds
        // R.id.stock_school_more_btn, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
