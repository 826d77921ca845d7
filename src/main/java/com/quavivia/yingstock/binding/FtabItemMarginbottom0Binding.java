/*
 * Binds ftab_item_marginbottom0, a RelativeLayout tab item with a title text and an indicator
 * view, through the usual inflate-then-bind path.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FtabItemMarginbottom0Binding implements ViewBinding {

    public final View indicator;

    private final RelativeLayout rootView;

    public final TextView titleView;

    /**
     * The constructor order is root, title, indicator, while the fields are declared indicator
     * first. The call in bind follows the parameter order.
     */
    private FtabItemMarginbottom0Binding(RelativeLayout relativeLayout, TextView textView, View view) {
        this.rootView = relativeLayout;
        this.titleView = textView;
        this.indicator = view;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public static FtabItemMarginbottom0Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed with attach set to false so layout params come from it. The view is
     * added to viewGroup only when z is true, which then requires viewGroup to be non-null.
     */
    public static FtabItemMarginbottom0Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.ftab_item_marginbottom0, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FtabItemMarginbottom0Binding bind(View view) {
        // tv_title comes from the com.alrevel.share resource class while view_indicator is from this
        // app's R. i keeps whichever lookup failed first for the exception text.
        int i = com.alrevel.share.R.id.tv_title;
        TextView textView = view.findViewById(com.alrevel.share.R.id.tv_title);
        if (textView != null) {
            i = R.id.view_indicator;
            View findViewById = view.findViewById(R.id.view_indicator);
            if (findViewById != null) {
                // Reached only when both lookups succeed. The root must be a RelativeLayout or the
                // cast throws ClassCastException.
                return new FtabItemMarginbottom0Binding((RelativeLayout) view, textView, findViewById);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
