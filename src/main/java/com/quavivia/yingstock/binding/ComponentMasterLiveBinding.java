/*
 * Holds typed references to the four required children of the component_master_live layout, whose
 * root must be a ConstraintLayout. Both inflate overloads end in bind, which looks the children up
 * by id in a fixed order. The binding is built only when all four are found; the first one absent
 * stops the search and raises a NullPointerException naming its id. All fields are final and set
 * once by the private constructor.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.common.XGHorizontalRecyclerView;

public final class ComponentMasterLiveBinding implements ViewBinding {
    
    private final ConstraintLayout rootView;
    
    
    public final IconFontTextView       moreIconView;
    
    public final XGHorizontalRecyclerView liveListView;
    
    
    public final TextView  liveTitleView;
    public final View      headLineView;
    
    public static ComponentMasterLiveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static ComponentMasterLiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root
        // instead of the parent, which bind needs; a given parent still supplies layout params.
        // Attachment is done by hand below, so attachToRoot true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.component_master_live, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static ComponentMasterLiveBinding bind(View rootView) {
        // id is reassigned before each lookup, so when one returns null it still holds the failing
        // id and control falls out of the nested ifs to the throw. Example: iftMore found,
        // live_list_view absent, so the message names live_list_view.
        int id;
        missingId:
        {
            id = R.id.iftMore;
            IconFontTextView moreIconView = rootView.findViewById(id);
            if (moreIconView != null) {
                id = R.id.live_list_view;
                XGHorizontalRecyclerView liveListView = rootView.findViewById(id);
                if (liveListView != null) {
                    id = R.id.tvLiveTitle;
                    TextView liveTitleView = rootView.findViewById(id);
                    if (liveTitleView != null) {
                        id = R.id.v_head_line;
                        View headLineView = rootView.findViewById(id);
                        if (headLineView != null) {
                            // Throws ClassCastException if the root passed to bind is not a
                            // ConstraintLayout, even when all four children exist.
                            return new ComponentMasterLiveBinding((ConstraintLayout) rootView,
                                    moreIconView,
                                    liveListView,
                                    liveTitleView,
                                    headLineView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    /**
     * Private, so instances come only from bind, which passes every argument non-null.
     */
    private ComponentMasterLiveBinding(ConstraintLayout rootView,
                               
                               
                               IconFontTextView moreIconView,
                               
                               
                               XGHorizontalRecyclerView liveListView,
                               
                               
                               TextView liveTitleView, View headLineView) {
        this.rootView = rootView;
        
        this.moreIconView = moreIconView;
        this.liveListView = liveListView;
        
        
        this.liveTitleView = liveTitleView;
        this.headLineView = headLineView;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
}
