/*
 * Binds the component_horizontal_scroll_stock_list layout, whose LinearLayout root holds a nested
 * LinearLayout under the id layout and a RecyclerView. bind checks these two children in that
 * order and stores them with the root. If either is absent, it throws a NullPointerException
 * carrying that child's resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class HorizontalScrollStockListBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    public final LinearLayout layout;
    
    public final RecyclerView recyclerView;
    
    
    public static HorizontalScrollStockListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static HorizontalScrollStockListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The inflater never attaches here, so bind always receives the layout root; attachToRoot
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.component_horizontal_scroll_stock_list, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static HorizontalScrollStockListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout;
            LinearLayout layout = rootView.findViewById(id);
            if (layout != null) {
                // A literal number instead of an R constant; if it names no resource, the failure
                // path throws Resources.NotFoundException rather than NullPointerException.
                id = 2131298220;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    // The cast requires the root to be a LinearLayout.
                    return new HorizontalScrollStockListBinding((LinearLayout) rootView,
                            layout,
                            recyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    private HorizontalScrollStockListBinding(LinearLayout rootView,
                                             
                                             
                                             LinearLayout layout,
                                             
                                             
                                             RecyclerView recyclerView) {
        this.rootView = rootView;
        
        this.layout = layout;
        this.recyclerView = recyclerView;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
}
