/*
 * Gives typed access to the views of the fragment_search_self_stock layout: thirteen required
 * child views under a ConstraintLayout root. The inflate overloads inflate the layout, attach it
 * to the parent only when asked, and then delegate to bind. bind is the single place that resolves
 * views; it looks up each id in turn and throws at the first one that is absent. The constructor
 * is private, so callers can only obtain a binding whose fields are all non-null.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.component.PopularTuyereEntranceIndicatorComponent;
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.common.view.simple.FillListView;

/**
 * {@link ViewBinding} for {@link R.layout#fragment_search_self_stock}.
 */
public final class FragmentSearchSelfStockBinding implements ViewBinding {
    /**
     * This field is exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final PopularTuyereEntranceIndicatorComponent indicatorComponent;

    @NonNull
    public final LinearLayout historyResultView;

    @NonNull
    public final IconFontTextView deleteHistoryButton;

    @NonNull
    public final LinearLayout searchResultContainer;

    @NonNull
    public final LinearLayout normalPageView;

    @NonNull
    public final RelativeLayout searchEditContainer;

    @NonNull
    public final ClearEditText searchEditText;

    @NonNull
    public final FillListView searchHistoryList;

    /**
     * Unlike its field name suggests, this field is bound to the search_history_view id.
     */
    @NonNull
    public final LinearLayout extraContainer;

    @NonNull
    public final CommonTabLayout tabLayout;

    /**
     * viewPager and secondViewPager are resolved from two separate ids, vpContainer and
     * vpContainerSecond, and both must exist.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ViewPager2 secondViewPager;

    /**
     * Only bind calls this constructor, after each of the thirteen lookups has returned a view.
     */
    private FragmentSearchSelfStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cancelText,
            @NonNull PopularTuyereEntranceIndicatorComponent indicatorComponent,
            @NonNull LinearLayout historyResultView,
            @NonNull IconFontTextView deleteHistoryButton,
            @NonNull LinearLayout searchResultContainer, @NonNull LinearLayout normalPageView,
            @NonNull RelativeLayout searchEditContainer, @NonNull ClearEditText searchEditText,
            @NonNull FillListView searchHistoryList, @NonNull LinearLayout extraContainer,
            @NonNull CommonTabLayout tabLayout, @NonNull ViewPager2 viewPager,
            @NonNull ViewPager2 secondViewPager) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.indicatorComponent = indicatorComponent;
        this.historyResultView = historyResultView;
        this.deleteHistoryButton = deleteHistoryButton;
        this.searchResultContainer = searchResultContainer;
        this.normalPageView = normalPageView;
        this.searchEditContainer = searchEditContainer;
        this.searchEditText = searchEditText;
        this.searchHistoryList = searchHistoryList;
        this.extraContainer = extraContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.secondViewPager = secondViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchSelfStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are generated and the root is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchSelfStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that the parent only supplies layout params; adding
        // the view happens below, and only on request.
        View root = inflater.inflate(R.layout.fragment_search_self_stock, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true reaches this call and throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchSelfStockBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so that a missing view can be named in the exception.
        int id;
        // Because id is reassigned before every lookup, breaking out leaves it set to the id of
        // the view that was missing.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            // The variable's type drives the cast from findViewById, so a view at this id that is
            // not a PopularTuyereEntranceIndicatorComponent throws ClassCastException.
            id = R.id.componentIdentity;
            PopularTuyereEntranceIndicatorComponent indicatorComponent = rootView.findViewById(id);
            if (indicatorComponent == null) {
                break missingId;
            }

            id = R.id.history_result_view;
            LinearLayout historyResultView = rootView.findViewById(id);
            if (historyResultView == null) {
                break missingId;
            }

            id = R.id.iftDeleteHistorySearch;
            IconFontTextView deleteHistoryButton = rootView.findViewById(id);
            if (deleteHistoryButton == null) {
                break missingId;
            }

            id = R.id.llSearchResultContainer;
            LinearLayout searchResultContainer = rootView.findViewById(id);
            if (searchResultContainer == null) {
                break missingId;
            }

            id = R.id.normal_page_view;
            LinearLayout normalPageView = rootView.findViewById(id);
            if (normalPageView == null) {
                break missingId;
            }

            // Bound as a RelativeLayout; a view of another class at this id fails with a cast
            // error rather than the missing-view message.
            id = R.id.rvSearchEditContainer;
            RelativeLayout searchEditContainer = rootView.findViewById(id);
            if (searchEditContainer == null) {
                break missingId;
            }

            id = R.id.search_edit_text;
            ClearEditText searchEditText = rootView.findViewById(id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.search_history_lv;
            FillListView searchHistoryList = rootView.findViewById(id);
            if (searchHistoryList == null) {
                break missingId;
            }

            id = R.id.search_history_view;
            LinearLayout extraContainer = rootView.findViewById(id);
            if (extraContainer == null) {
                break missingId;
            }

            // Lookups stop at the first absence. For example, if stTabLayout and vpContainer are
            // both missing, only stTabLayout is named in the exception.
            id = R.id.stTabLayout;
            CommonTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.vpContainer;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.vpContainerSecond;
            ViewPager2 secondViewPager = rootView.findViewById(id);
            if (secondViewPager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child lookup has succeeded, so
            // a root of the wrong type throws ClassCastException at this point.
            return new FragmentSearchSelfStockBinding((ConstraintLayout) rootView, cancelText,
                    indicatorComponent, historyResultView, deleteHistoryButton, searchResultContainer,
                    normalPageView, searchEditContainer, searchEditText, searchHistoryList,
                    extraContainer, tabLayout, viewPager, secondViewPager);
        }
        // The failing id is turned into a readable package:type/name string, which fails with
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
