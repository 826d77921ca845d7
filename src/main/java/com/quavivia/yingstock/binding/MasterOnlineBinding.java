/*
 * Binds the component_master_online layout: a ConstraintLayout root holding one RecyclerView and
 * two TextViews. inflate builds the tree and hands it to bind. bind checks the list, then
 * tv_first, then tv_second, and creates the binding only when all three exist. Otherwise it throws
 * a NullPointerException carrying the first missing view's resource name.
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

public final class MasterOnlineBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;
    
    
    public final RecyclerView recyclerView;
    
    
    public final TextView firstTextView;
    public final TextView secondTextView;
    
    public static MasterOnlineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static MasterOnlineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Passing false keeps the returned view the layout root; attaching below needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.component_master_online, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static MasterOnlineBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The list uses a literal numeric id. If no resource has that number, getResourceName
            // on the failure path throws Resources.NotFoundException.
            id = 2131298153;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.tv_first;
                // The generic findViewById casts at assignment, so a non-TextView under tv_first
                // throws ClassCastException.
                TextView firstTextView = rootView.findViewById(id);
                if (firstTextView != null) {
                    id = R.id.tv_second;
                    TextView secondTextView = rootView.findViewById(id);
                    if (secondTextView != null) {
                        // A root that is not a ConstraintLayout throws ClassCastException here.
                        return new MasterOnlineBinding((ConstraintLayout) rootView,
                                recyclerView,
                                firstTextView,
                                secondTextView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    /**
     * Private; only bind creates instances, after every null check has passed.
     */
    private MasterOnlineBinding(ConstraintLayout rootView,
                                
                                
                                RecyclerView recyclerView,
                                
                                
                                TextView firstTextView, TextView secondTextView) {
        this.rootView = rootView;
        
        this.recyclerView = recyclerView;
        
        
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
}
