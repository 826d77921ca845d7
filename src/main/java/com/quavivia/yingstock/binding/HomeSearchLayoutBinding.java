/*
 * Binds home_search_layout, a RelativeLayout with a search EditText, a customer icon made of a
 * FrameLayout and an image, and a red point View. bind checks the four children in order and
 * throws on the first absent one, while getRoot returns the RelativeLayout.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class HomeSearchLayoutBinding implements ViewBinding {

    public final FrameLayout customerIcon;

    public final ImageView customerImage;

    /**
     * Typed as a plain View, so any View subclass with the id red_point_view satisfies the lookup.
     */
    public final View redPointView;

    private final RelativeLayout rootView;

    public final EditText searchInput;

    private HomeSearchLayoutBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, ImageView imageView, View view, EditText editText) {
        this.rootView = relativeLayout;
        this.customerIcon = frameLayout;
        this.customerImage = imageView;
        this.redPointView = view;
        this.searchInput = editText;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static HomeSearchLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup supplies layout params during inflation and receives the view only when z is true.
     * Calling with z true and a null viewGroup throws NullPointerException.
     */
    public static HomeSearchLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.home_search_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The order is customer_icon, customer_image, red_point_view, then search_input, and the first
     * absent id is the one reported. The cast to RelativeLayout happens only after all four are
     * found.
     */
    public static HomeSearchLayoutBinding bind(View view) {
        int i = R.id.customer_icon;
        FrameLayout frameLayout = view.findViewById(R.id.customer_icon);
        if (frameLayout != null) {
            i = R.id.customer_image;
            ImageView imageView = view.findViewById(R.id.customer_image);
            if (imageView != null) {
                i = R.id.red_point_view;
                View findViewById = view.findViewById(R.id.red_point_view);
                if (findViewById != null) {
                    i = R.id.search_input;
                    EditText editText = view.findViewById(R.id.search_input);
                    if (editText != null) {
                        return new HomeSearchLayoutBinding((RelativeLayout) view, frameLayout, imageView, findViewById, editText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
