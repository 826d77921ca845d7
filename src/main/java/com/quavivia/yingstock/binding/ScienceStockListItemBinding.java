/*
 * Binds one row of component_science_stock_list_item: a LinearLayout root with a SyncHScrollView,
 * two inner LinearLayouts, two AppCompatTextViews and two plain Views. bind checks all seven
 * children in field order, each behind the previous one's null test, and builds the binding only
 * when every one exists. The inflate overloads feed bind the freshly inflated root. gapLine and
 * gapLineBottom are found under the same IDs as the matching fields of
 * ScienceStockListTabHeaderBinding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

public final class ScienceStockListItemBinding implements ViewBinding {

    private final LinearLayout rootView;
    /**
     * Same SyncHScrollView class as the tab header binding uses, but looked up under hs_stock_data
     * rather than hs_tab_header.
     */
    public final SyncHScrollView scrollView;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final AppCompatTextView nameText;
    public final AppCompatTextView codeText;
    public final View gapLine;
    public final View gapLineBottom;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private ScienceStockListItemBinding(LinearLayout rootView, SyncHScrollView scrollView, LinearLayout leftLayout, LinearLayout rightLayout, AppCompatTextView nameText, AppCompatTextView codeText, View gapLine, View gapLineBottom) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.nameText = nameText;
        this.codeText = codeText;
        this.gapLine = gapLine;
        this.gapLineBottom = gapLineBottom;
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static ScienceStockListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false still lets LayoutInflater build the root's layout
     * params from that parent, while leaving the root unattached.
     */
    public static ScienceStockListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.component_science_stock_list_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ScienceStockListItemBinding bind(View view) {
        // id is reassigned before each lookup. Of the seven IDs, scrollView's comes from this
        // app's R, gapLine's from com.alrevel.share.R, and the other five are literal integers.
        int id;
        // scrollView
        id = R.id.hs_stock_data;
        SyncHScrollView scrollView = view.findViewById(R.id.hs_stock_data);
        if (scrollView != null) {
            // leftLayout
            id = 2131297739;
            LinearLayout leftLayout = view.findViewById(2131297739);
            if (leftLayout != null) {
                // rightLayout
                id = 2131297627;
                LinearLayout rightLayout = view.findViewById(2131297627);
                if (rightLayout != null) {
                    // nameText
                    id = 2131299298;
                    // nameText and codeText are typed AppCompatTextView, so the views under these
                    // IDs must be that class or a subclass; otherwise the assignment throws
                    // ClassCastException.
                    AppCompatTextView nameText = view.findViewById(2131299298);
                    if (nameText != null) {
                        // codeText
                        id = 2131299299;
                        AppCompatTextView codeText = view.findViewById(2131299299);
                        if (codeText != null) {
                            // gapLine
                            id = com.alrevel.share.R.id.view_gap_line;
                            View gapLine = view.findViewById(com.alrevel.share.R.id.view_gap_line);
                            if (gapLine != null) {
                                // gapLineBottom
                                id = 2131299650;
                                View gapLineBottom = view.findViewById(2131299650);
                                if (gapLineBottom != null) {
                                    // Reached only when all seven lookups succeeded; the root cast
                                    // to LinearLayout comes after them.
                                    return new ScienceStockListItemBinding((LinearLayout) view, scrollView, leftLayout, rightLayout, nameText, codeText, gapLine, gapLineBottom);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
