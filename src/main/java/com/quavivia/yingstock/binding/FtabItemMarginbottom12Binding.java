/*
 * Binds ftab_item_marginbottom12, a RelativeLayout holding a tab title and an indicator view.
 * Apart from the layout it inflates, its code matches the marginbottom0 tab binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FtabItemMarginbottom12Binding implements ViewBinding {

    /**
     * The indicator is held as a plain View, so only View methods are available on it without a
     * cast.
     */
    public final View indicator;

    private final RelativeLayout rootView;

    public final TextView titleView;

    private FtabItemMarginbottom12Binding(RelativeLayout relativeLayout, TextView textView, View view) {
        this.rootView = relativeLayout;
        this.titleView = textView;
        this.indicator = view;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static FtabItemMarginbottom12Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The one-argument overload calls this with null and false, which inflates a detached tree.
     * With z true, the new view becomes the last child of viewGroup.
     */
    public static FtabItemMarginbottom12Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.ftab_item_marginbottom12, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FtabItemMarginbottom12Binding bind(View view) {
        // The title id is from com.alrevel.share and the indicator id from this app's R. A missing
        // view throws NullPointerException naming the id held in i.
        int i = com.alrevel.share.R.id.tv_title;
        TextView textView = view.findViewById(com.alrevel.share.R.id.tv_title);
        if (textView != null) {
            i = R.id.view_indicator;
            View findViewById = view.findViewById(R.id.view_indicator);
            if (findViewById != null) {
                // Both children were found, so the root is cast to RelativeLayout. Any other root
                // type throws ClassCastException.
                return new FtabItemMarginbottom12Binding((RelativeLayout) view, textView, findViewById);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same RelativeLayout as getRootView, typed as View for the ViewBinding interface.
     */
    @Override
    public View getRoot() {
        return getRootView();
    }
}
