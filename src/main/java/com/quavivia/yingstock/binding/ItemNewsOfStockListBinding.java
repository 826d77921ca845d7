/*
 * Binds a small list-item layout whose root is a LinearLayout and exposes a title text and a
 * StockPriceOrZdfTextView. The inflate overloads inflate the layout and pass it to bind. bind
 * looks up tv_stock_title and then tv_zdf, and throws with the name of the first one that is
 * missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

public final class ItemNewsOfStockListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Bound from the tv_stock_title id.
     */
    public final TextView title;

    /**
     * Bound from the tv_zdf id, so the layout must declare a StockPriceOrZdfTextView there.
     */
    public final StockPriceOrZdfTextView priceText;

    private ItemNewsOfStockListBinding(LinearLayout rootView, TextView title,
            StockPriceOrZdfTextView priceText) {
        this.rootView = rootView;
        this.title = title;
        this.priceText = priceText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemNewsOfStockListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewsOfStockListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent lends layout params; the root is attached only through addView when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_news_of_stock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewsOfStockListBinding bind(View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            id = R.id.tv_stock_title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = R.id.tv_zdf;
                // If the tv_zdf view is not a StockPriceOrZdfTextView, this assignment throws
                // ClassCastException rather than reaching the null check.
                StockPriceOrZdfTextView priceText = rootView.findViewById(id);
                if (priceText != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // LinearLayout.
                    return new ItemNewsOfStockListBinding((LinearLayout) rootView, title, priceText);
                }
                break missingId;
            }
            break missingId;
        }
        // For example, a layout with tv_stock_title but no tv_zdf leaves id at R.id.tv_zdf, and
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
