/*
 * Wraps the component_feel_stream_ad layout: a LinearLayout root holding an ImageView and two
 * TextViews. Callers either inflate a fresh tree or bind an existing one. bind looks up the
 * picture, content and title views in that order and builds the binding only when all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FeelStreamAdBinding implements ViewBinding {
    
    private final LinearLayout rootView;
    
    
    public final ImageView pictureView;
    public final TextView  contentView;
    public final TextView  titleView;
    
    public static FeelStreamAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static FeelStreamAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // attachToRoot is applied by hand below rather than by the inflater, so the view handed to
        // bind is the LinearLayout root; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.component_feel_stream_ad, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    public static FeelStreamAdBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_ad_picture;
            // findViewById casts to the declared type at assignment, so a view of another class
            // under iv_ad_picture throws ClassCastException.
            ImageView pictureView = rootView.findViewById(id);
            if (pictureView != null) {
                id = R.id.tv_ad_content;
                TextView contentView = rootView.findViewById(id);
                if (contentView != null) {
                    id = R.id.tv_ad_title;
                    TextView titleView = rootView.findViewById(id);
                    if (titleView != null) {
                        // A root that is not a LinearLayout throws ClassCastException here.
                        return new FeelStreamAdBinding((LinearLayout) rootView,
                                pictureView,
                                contentView,
                                titleView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    private FeelStreamAdBinding(LinearLayout rootView,
                                
                                
                                ImageView pictureView, TextView contentView,
                                TextView titleView) {
        this.rootView = rootView;
        
        this.pictureView = pictureView;
        this.contentView = contentView;
        this.titleView = titleView;
    }
    
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
    
}
