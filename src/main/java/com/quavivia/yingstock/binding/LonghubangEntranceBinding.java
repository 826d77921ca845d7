/*
 * Binds the component_longhubang_entrance layout: a LinearLayout root with a ConstraintLayout top
 * section, a RecyclerView, an ImageView and two TextViews. inflate creates the tree and passes it
 * to bind. bind resolves the five children in field order and builds the binding only when all
 * exist. If one is missing, it throws a NullPointerException naming the first one not found.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class LonghubangEntranceBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    public final ConstraintLayout topLayout;
    public final RecyclerView     recyclerView;
    
    
    /**
     * Typed as ImageView although its id is text_gn_more; the generic findViewById cast means a
     * TextView under that id would throw ClassCastException during bind.
     */
    public final ImageView moreView;
    
    public final TextView titleView;
    public final TextView detailView;
    
    public static LonghubangEntranceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static LonghubangEntranceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Returns the layout root rather than the parent, because attachment is done manually
        // below; that path needs a non-null parent.
        View root = inflater.inflate(R.layout.component_longhubang_entrance, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static LonghubangEntranceBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.cl_top_layout;
            ConstraintLayout topLayout = rootView.findViewById(id);
            if (topLayout != null) {
                // Literal numeric id; if no resource has this number, getResourceName on the
                // failure path throws Resources.NotFoundException.
                id = 2131298149;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.text_gn_more;
                    ImageView moreView = rootView.findViewById(id);
                    if (moreView != null) {
                        id = R.id.tvEntranceTitle;
                        TextView titleView = rootView.findViewById(id);
                        if (titleView != null) {
                            id = R.id.tvEntranceDetail;
                            TextView detailView = rootView.findViewById(id);
                            if (detailView != null) {
                                // The root must be a LinearLayout or this cast throws
                                // ClassCastException.
                                return new LonghubangEntranceBinding((LinearLayout) rootView,
                                        topLayout,
                                        recyclerView,
                                        moreView,
                                        titleView,
                                        detailView);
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
     * Private; bind is the only caller and guarantees non-null arguments.
     */
    private LonghubangEntranceBinding(LinearLayout rootView,
                                      
                                      
                                      ConstraintLayout topLayout,
                                      
                                      
                                      RecyclerView recyclerView,
                                      
                                      
                                      ImageView moreView, TextView titleView,
                                      TextView detailView) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.recyclerView = recyclerView;
        
        this.moreView = moreView;
        this.titleView = titleView;
        this.detailView = detailView;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
}
