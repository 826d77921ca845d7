/*
 * Binds the component_news_of_stock_list layout, whose root is itself a RecyclerView. There is no
 * child lookup, so bind cannot report a missing id and only checks for null and casts.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import java.util.Objects;

public final class NewsOfStockListBinding implements ViewBinding  {
    
    private final RecyclerView rootView;
    

    /**
     * Always the same instance as rootView; both references point to one view.
     */
    public final RecyclerView recyclerView;
    
    public static NewsOfStockListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static NewsOfStockListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.component_news_of_stock_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static NewsOfStockListBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView. A root
        // that is not a RecyclerView throws ClassCastException on the cast below.
        Objects.requireNonNull(rootView, "rootView");
        // The layout's root is the list itself
        return new NewsOfStockListBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
    
    private NewsOfStockListBinding(RecyclerView rootView,
                                   
                                   
                                   RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }
    
    @Override
    public RecyclerView getRoot() {
        return rootView;
    }
    
}
