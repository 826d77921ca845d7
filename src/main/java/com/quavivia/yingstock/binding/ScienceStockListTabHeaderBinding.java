/*
 * Binds component_science_stock_list_tab_header, a ConstraintLayout root holding a
 * SyncHScrollView, a LinearLayout container, a TextView and two plain Views, to typed fields. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, and pass the root
 * to bind. bind checks the five children in field order and throws on the first one absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.selfstock.widget.SyncHScrollView;

public final class ScienceStockListTabHeaderBinding implements ViewBinding {

    /**
     * Typed as ConstraintLayout, unlike the LinearLayout root of ScienceStockListItemBinding.
     * getRootLayout therefore exposes ConstraintLayout methods, and bind casts to that type.
     */
    private final ConstraintLayout rootView;
    public final SyncHScrollView scrollView;
    public final LinearLayout headerContainer;
    public final TextView editText;
    public final View gapLine;
    public final View gapLineBottom;

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    private ScienceStockListTabHeaderBinding(ConstraintLayout rootView, SyncHScrollView scrollView, LinearLayout headerContainer, TextView editText, View gapLine, View gapLineBottom) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.headerContainer = headerContainer;
        this.editText = editText;
        this.gapLine = gapLine;
        this.gapLineBottom = gapLineBottom;
    }

    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    public static ScienceStockListTabHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScienceStockListTabHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.component_science_stock_list_tab_header, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static ScienceStockListTabHeaderBinding bind(View view) {
        // gapLine and gapLineBottom are found under the same IDs that ScienceStockListItemBinding
        // uses. Each lookup searches only this view and its descendants, so the two bindings never
        // see each other's views.
        int id;
        // scrollView
        id = R.id.hs_tab_header;
        SyncHScrollView scrollView = view.findViewById(R.id.hs_tab_header);
        if (scrollView != null) {
            // headerContainer
            id = R.id.ll_tab_header_container;
            LinearLayout headerContainer = view.findViewById(R.id.ll_tab_header_container);
            if (headerContainer != null) {
                // editText
                id = R.id.tv_bianji;
                TextView editText = view.findViewById(R.id.tv_bianji);
                if (editText != null) {
                    // gapLine
                    id = com.alrevel.share.R.id.view_gap_line;
                    View gapLine = view.findViewById(com.alrevel.share.R.id.view_gap_line);
                    if (gapLine != null) {
                        // gapLineBottom
                        id = 2131299650;
                        View gapLineBottom = view.findViewById(2131299650);
                        if (gapLineBottom != null) {
                            // Built only after every child check passed; a root of another type
                            // makes this cast throw ClassCastException.
                            return new ScienceStockListTabHeaderBinding((ConstraintLayout) view, scrollView, headerContainer, editText, gapLine, gapLineBottom);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
