/*
 * Binds component_search_page_hot_stock, a ConstraintLayout root with an IconFontTextView, a
 * RecyclerView and two TextViews, to typed fields. bind checks the four children in field order
 * and returns a binding only when all four are present. The inflate overloads supply bind with the
 * newly inflated root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class SearchPageHotStockBinding implements ViewBinding {

    private final ConstraintLayout rootView;
    public final IconFontTextView arrowIcon;
    public final RecyclerView hotStockList;
    public final TextView titleText;
    public final TextView moreText;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private SearchPageHotStockBinding(ConstraintLayout rootView, IconFontTextView arrowIcon, RecyclerView hotStockList, TextView titleText, TextView moreText) {
        this.rootView = rootView;
        this.arrowIcon = arrowIcon;
        this.hotStockList = hotStockList;
        this.titleText = titleText;
        this.moreText = moreText;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static SearchPageHotStockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchPageHotStockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.component_search_page_hot_stock, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static SearchPageHotStockBinding bind(View view) {
        // The first lookup uses an R field and the other three use literal integer IDs. id always
        // holds the one last tried, so the message names the first missing child.
        int id;
        // arrowIcon
        id = R.id.iftRightArrow;
        IconFontTextView arrowIcon = view.findViewById(R.id.iftRightArrow);
        if (arrowIcon != null) {
            // hotStockList
            id = 2131298158;
            RecyclerView hotStockList = view.findViewById(2131298158);
            if (hotStockList != null) {
                // titleText
                id = 2131298690;
                TextView titleText = view.findViewById(2131298690);
                if (titleText != null) {
                    // moreText
                    id = 2131298728;
                    // moreText uses the same literal ID that SalesDepartmentStatisticsBinding
                    // looks up as titleView. Each binding searches only its own view tree, so the
                    // two do not interfere.
                    TextView moreText = view.findViewById(2131298728);
                    if (moreText != null) {
                        // The ConstraintLayout cast comes after all four lookups, so a wrong root
                        // type surfaces as ClassCastException only once every child was found.
                        return new SearchPageHotStockBinding((ConstraintLayout) view, arrowIcon, hotStockList, titleText, moreText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
