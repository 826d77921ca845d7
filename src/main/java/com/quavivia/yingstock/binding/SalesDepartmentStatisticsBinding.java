/*
 * Binds the component_sales_department_statistics layout, whose root is a LinearLayout, to four
 * typed child fields: a ConstraintLayout, a FrameLayout, a RecyclerView and a TextView. The
 * inflate overloads inflate the layout detached, optionally add the root to a parent, and then
 * call bind. bind checks each child in field order and either returns a fully populated binding or
 * throws an exception naming the first missing ID.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class SalesDepartmentStatisticsBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private SalesDepartmentStatisticsBinding(LinearLayout rootView, ConstraintLayout contentLayout, FrameLayout frameLayout, RecyclerView recyclerView, TextView titleView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static SalesDepartmentStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is dereferenced only when attachToParent is true, so passing null with false is
     * allowed. Inflating with attachToRoot false keeps the returned view as this layout's root,
     * which bind then casts.
     */
    public static SalesDepartmentStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.component_sales_department_statistics, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static SalesDepartmentStatisticsBinding bind(View view) {
        // Every lookup here uses a literal integer ID. id records the one just tried, so the
        // thrown message reports the first absent child, and children after it are never searched.
        int id;
        // contentLayout
        id = 2131296532;
        ConstraintLayout contentLayout = view.findViewById(2131296532);
        if (contentLayout != null) {
            // frameLayout
            id = 2131296869;
            FrameLayout frameLayout = view.findViewById(2131296869);
            if (frameLayout != null) {
                // recyclerView
                id = 2131298159;
                RecyclerView recyclerView = view.findViewById(2131298159);
                if (recyclerView != null) {
                    // titleView
                    id = 2131298728;
                    TextView titleView = view.findViewById(2131298728);
                    if (titleView != null) {
                        // The root is cast to LinearLayout only after all four children were
                        // found.
                        return new SalesDepartmentStatisticsBinding((LinearLayout) view, contentLayout, frameLayout, recyclerView, titleView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
