/*
 * Holds typed references to the thirteen required views of the
 * jpl_activity_dragon_tiger_top_search layout and implements androidx ViewBinding. Either inflate
 * overload builds the tree and hands its root to bind, and a root inflated elsewhere can also be
 * passed to bind directly. bind looks up each ID in a fixed order and constructs the instance only
 * when all are found; otherwise it throws, naming the first missing ID. The fields point at the
 * views inside the bound tree and are never reassigned.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.plhb.R;
import com.quavivia.plhb.widget.JPLClearEditText;
import com.quavivia.plhb.widget.JPLIconFontTextView;

public final class DragonTigerTopSearchBinding implements ViewBinding {
    /**
     * Kept private and typed ConstraintLayout because bind casts the passed root to that class;
     * read it through getRootView or getRoot.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public field below is set once by the constructor to a view found under rootView. bind
     * only constructs the object when every lookup was non-null, so callers can use the fields
     * without null checks.
     */
    public final JPLIconFontTextView backTv;
    public final TextView cancelTv;
    public final LinearLayout llSearchResultContainer;
    public final LinearLayout llTitle;
    public final RelativeLayout rvSearchEditContainer;
    public final RelativeLayout rvTitle;
    public final JPLClearEditText searchEditText;
    public final LinearLayout searchInputLay;
    public final TabLayout tabLayout;
    public final TextView titleTv;
    public final View vLineTitle;
    public final View virtualStatusBar;
    public final ViewPager2 vpSearchResultContainer;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor stores the references without checking.
     */
    private DragonTigerTopSearchBinding(ConstraintLayout rootView, JPLIconFontTextView backTv, TextView cancelTv, LinearLayout llSearchResultContainer, LinearLayout llTitle, RelativeLayout rvSearchEditContainer, RelativeLayout rvTitle, JPLClearEditText searchEditText, LinearLayout searchInputLay, TabLayout tabLayout, TextView titleTv, View vLineTitle, View virtualStatusBar, ViewPager2 vpSearchResultContainer) {
        this.rootView = rootView;
        this.backTv = backTv;
        this.cancelTv = cancelTv;
        this.llSearchResultContainer = llSearchResultContainer;
        this.llTitle = llTitle;
        this.rvSearchEditContainer = rvSearchEditContainer;
        this.rvTitle = rvTitle;
        this.searchEditText = searchEditText;
        this.searchInputLay = searchInputLay;
        this.tabLayout = tabLayout;
        this.titleTv = titleTv;
        this.vLineTitle = vLineTitle;
        this.virtualStatusBar = virtualStatusBar;
        this.vpSearchResultContainer = vpSearchResultContainer;
    }

    /**
     * Returns the same object as getRoot but with the concrete ConstraintLayout type, so
     * layout-specific calls need no cast.
     */
    public ConstraintLayout getRootView() { return this.rootView;
    }

    /**
     * Inflates without a parent, so the root stays unattached and the inflater has no container
     * from which to build its layout params; the caller adds the root somewhere later.
     */
    public static DragonTigerTopSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DragonTigerTopSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root, which
        // bind needs; passing true would make it return the parent instead, so attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.jpl_activity_dragon_tiger_top_search, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one succeeded, so the nesting fixes the check order
     * and at most one ID is ever reported; findViewById searches the root and all its descendants.
     */
    public static DragonTigerTopSearchBinding bind(View rootView) {
        // Set only on a failure branch; every success path returns before the throw below, so it
        // is always assigned when read.
        int missingId;
        // back_tv
        JPLIconFontTextView backTv = rootView.findViewById(R.id.back_tv);
        if (backTv == null) {
            missingId = R.id.back_tv;
        } else {
            // cancel_tv
            TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
            if (cancelTv == null) {
                missingId = R.id.cancel_tv;
            } else {
                // llSearchResultContainer
                LinearLayout llSearchResultContainer = rootView.findViewById(R.id.llSearchResultContainer);
                if (llSearchResultContainer == null) {
                    missingId = R.id.llSearchResultContainer;
                } else {
                    // ll_title
                    LinearLayout llTitle = rootView.findViewById(R.id.ll_title);
                    if (llTitle == null) {
                        missingId = R.id.ll_title;
                    } else {
                        // rvSearchEditContainer
                        RelativeLayout rvSearchEditContainer = rootView.findViewById(R.id.rvSearchEditContainer);
                        if (rvSearchEditContainer == null) {
                            missingId = R.id.rvSearchEditContainer;
                        } else {
                            // rv_title
                            RelativeLayout rvTitle = rootView.findViewById(R.id.rv_title);
                            if (rvTitle == null) {
                                missingId = R.id.rv_title;
                            } else {
                                // search_edit_text
                                JPLClearEditText searchEditText = rootView.findViewById(R.id.search_edit_text);
                                if (searchEditText == null) {
                                    missingId = R.id.search_edit_text;
                                } else {
                                    // search_input_lay
                                    LinearLayout searchInputLay = rootView.findViewById(R.id.search_input_lay);
                                    if (searchInputLay == null) {
                                        missingId = R.id.search_input_lay;
                                    } else {
                                        // tab_layout
                                        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
                                        if (tabLayout == null) {
                                            missingId = R.id.tab_layout;
                                        } else {
                                            // title_tv
                                            TextView titleTv = rootView.findViewById(R.id.title_tv);
                                            if (titleTv == null) {
                                                missingId = R.id.title_tv;
                                            } else {
                                                // v_line_title
                                                View vLineTitle = rootView.findViewById(R.id.v_line_title);
                                                if (vLineTitle == null) {
                                                    missingId = R.id.v_line_title;
                                                } else {
                                                    // virtual_status_bar
                                                    View virtualStatusBar = rootView.findViewById(R.id.virtual_status_bar);
                                                    if (virtualStatusBar == null) {
                                                        missingId = R.id.virtual_status_bar;
                                                    } else {
                                                        // vpSearchResultContainer
                                                        ViewPager2 vpSearchResultContainer = rootView.findViewById(R.id.vpSearchResultContainer);
                                                        if (vpSearchResultContainer == null) {
                                                            missingId = R.id.vpSearchResultContainer;
                                                        } else {
                                                            // The root must itself be a ConstraintLayout; any
                                                            // other root class fails this cast with
                                                            // ClassCastException even though all children were
                                                            // found.
                                                            return new DragonTigerTopSearchBinding((ConstraintLayout) rootView, backTv, cancelTv, llSearchResultContainer, llTitle, rvSearchEditContainer, rvTitle, searchEditText, searchInputLay, tabLayout, titleTv, vLineTitle, virtualStatusBar, vpSearchResultContainer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName yields the full package:type/entry form, so a layout lacking tab_layout
        // gives a message ending in package:id/tab_layout. If both tab_layout and title_tv are
        // absent, only tab_layout is named because it is checked first.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Satisfies the ViewBinding contract by delegating to getRootView, so both return the same
     * instance.
     */
    @Override
    public View getRoot() {
        return this.getRootView();
    }
}
