/*
 * Binds the component_science_list layout: a LinearLayout root holding a
 * ScienceStockListTabHeaderComponent and a RecyclerView. Either inflate overload passes the
 * freshly inflated root to bind. bind finds the header first and the list second, throwing if
 * either is absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.quote.views.ScienceStockListTabHeaderComponent;

public final class ScienceListBinding implements ViewBinding {

    private final LinearLayout rootView;
    /**
     * findViewById is generic, so this assignment compiles without an explicit cast. A view of
     * another class under the header's ID therefore fails at runtime with ClassCastException
     * instead of the missing-view message.
     */
    public final ScienceStockListTabHeaderComponent tabHeader;
    public final RecyclerView recyclerView;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private ScienceListBinding(LinearLayout rootView, ScienceStockListTabHeaderComponent tabHeader, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tabHeader = tabHeader;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ScienceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScienceListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.component_science_list, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ScienceListBinding bind(View view) {
        // The header is checked before the list, so when both are missing the message names only
        // the header's ID.
        int id;
        // tabHeader
        id = 2131296704;
        ScienceStockListTabHeaderComponent tabHeader = view.findViewById(2131296704);
        if (tabHeader != null) {
            // recyclerView
            id = 2131298220;
            RecyclerView recyclerView = view.findViewById(2131298220);
            if (recyclerView != null) {
                return new ScienceListBinding((LinearLayout) view, tabHeader, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
