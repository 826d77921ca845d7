/*
 * Binds the jpl_activity_individual_stock_detail layout to three typed fields through androidx
 * ViewBinding. inflate creates the tree and can attach it to a parent, then bind finds
 * cpIndividualStock, cpTopBar and searchEditText in that order. It either constructs the binding
 * or throws, naming the first absent ID.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.component.JPBCommonTopBarComponent;
import com.quavivia.plhb.R;
import com.quavivia.plhb.component.JPLIndividualStockComponent;

public final class IndividualStockDetailBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final JPLIndividualStockComponent cpIndividualStock;
    public final JPBCommonTopBarComponent cpTopBar;
    public final TextView searchEditText;

    private IndividualStockDetailBinding(LinearLayout rootView, JPLIndividualStockComponent cpIndividualStock, JPBCommonTopBarComponent cpTopBar, TextView searchEditText) {
        this.rootView = rootView;
        this.cpIndividualStock = cpIndividualStock;
        this.cpTopBar = cpTopBar;
        this.searchEditText = searchEditText;
    }

    public LinearLayout getRootView() { return this.rootView;
    }

    public static IndividualStockDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static IndividualStockDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root that bind
        // expects; attaching happens below and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.jpl_activity_individual_stock_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Checks run in field order, so for a root lacking both cpTopBar and searchEditText the
     * exception names only cpTopBar. The ID searched here is R.id.searchEditText in camel case,
     * which is a separate resource from the search_edit_text used by other layouts.
     */
    public static IndividualStockDetailBinding bind(View rootView) {
        int missingId;
        // cpIndividualStock
        JPLIndividualStockComponent cpIndividualStock = rootView.findViewById(R.id.cpIndividualStock);
        if (cpIndividualStock == null) {
            missingId = R.id.cpIndividualStock;
        } else {
            // cpTopBar
            JPBCommonTopBarComponent cpTopBar = rootView.findViewById(R.id.cpTopBar);
            if (cpTopBar == null) {
                missingId = R.id.cpTopBar;
            } else {
                // searchEditText
                TextView searchEditText = rootView.findViewById(R.id.searchEditText);
                if (searchEditText == null) {
                    missingId = R.id.searchEditText;
                } else {
                    // rootView must be a LinearLayout, otherwise this cast throws
                    // ClassCastException after all lookups have passed.
                    return new IndividualStockDetailBinding((LinearLayout) rootView, cpIndividualStock, cpTopBar, searchEditText);
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.getRootView();
    }
}
