/*
 * Binds the component_feature_stock_picking layout: a ConstraintLayout root holding a
 * RecyclerView, two TextViews and two plain Views, all required. inflate builds the tree and
 * passes it to bind, which resolves the five children in declaration order. It throws a
 * NullPointerException carrying the resource name of the first child that is absent. The binding
 * stores only the views it found and keeps no other state.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FeatureStockPickingBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;
    
    
    public final RecyclerView recyclerView;
    
    
    public final TextView  titleView;
    public final TextView  descriptionView;
    public final View      dividerView;
    public final View      topLineView;
    
    public static FeatureStockPickingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static FeatureStockPickingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // false keeps the returned view the layout root; the addView below does the attaching and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.component_feature_stock_picking, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static FeatureStockPickingBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The first lookup uses a literal number rather than an R constant. It is checked like
            // the rest, but if that number names no resource, getResourceName throws
            // Resources.NotFoundException instead of the NullPointerException below.
            id = 2131298223;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                // This id comes from the com.alrevel.share R class, not from this module's R.
                id = com.alrevel.share.R.id.tv_title;
                TextView titleView = rootView.findViewById(id);
                if (titleView != null) {
                    id = R.id.tv_title_desc;
                    TextView descriptionView = rootView.findViewById(id);
                    if (descriptionView != null) {
                        id = R.id.v_divider;
                        View dividerView = rootView.findViewById(id);
                        if (dividerView != null) {
                            id = R.id.v_top_line;
                            View topLineView = rootView.findViewById(id);
                            if (topLineView != null) {
                                // The cast requires a ConstraintLayout root; any other root type
                                // throws ClassCastException here.
                                return new FeatureStockPickingBinding((ConstraintLayout) rootView,
                                        recyclerView,
                                        titleView,
                                        descriptionView,
                                        dividerView,
                                        topLineView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    /**
     * Only bind calls this, after checking that every view is non-null.
     */
    private FeatureStockPickingBinding(ConstraintLayout rootView,
                                       
                                       
                                       RecyclerView recyclerView,
                                       
                                       
                                       TextView titleView, TextView descriptionView,
                                       View dividerView, View topLineView) {
        this.rootView = rootView;
        
        this.recyclerView = recyclerView;
        
        
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.dividerView = dividerView;
        this.topLineView = topLineView;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
}
