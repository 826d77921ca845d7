/*
 * Gives typed access to the views of the fragment_search_stock layout: twenty-one required child
 * views under a LinearLayout root. The two inflate overloads inflate the layout resource and end
 * in bind, which can also bind a root that is already inflated. bind resolves every id in a fixed
 * sequence and throws a NullPointerException naming the first absent view, so no binding is ever
 * created with a null field. Several ids here also appear in FragmentSearchSelfStockBinding, but
 * each bind searches only the root it is given.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.common.view.simple.FillListView;

/**
 * {@link ViewBinding} for {@link R.layout#fragment_search_stock}.
 */
public final class FragmentSearchStockBinding implements ViewBinding {
    /**
     * This field is exposed only through getRoot, typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView cleanHistoryText;

    @NonNull
    public final TextView freeCountText;

    @NonNull
    public final TextView diagnoseText;

    /**
     * A Guideline is still a View, so it is looked up and required like the other children.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView historyCountText;

    @NonNull
    public final LinearLayout historyResultView;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final TextView namePlateText;

    @NonNull
    public final TextView nameStockText;

    @NonNull
    public final LinearLayout normalPageView;

    @NonNull
    public final ClearEditText searchEditText;

    /**
     * Each of the three FillListView fields is paired with a LinearLayout container bound from a
     * matching _view id: history, result and star stock.
     */
    @NonNull
    public final FillListView searchHistoryList;

    /**
     * This field is bound to search_history_view, the same id that FragmentSearchSelfStockBinding
     * binds to its extraContainer field.
     */
    @NonNull
    public final LinearLayout searchHistoryContainer;

    @NonNull
    public final FillListView searchResultList;

    @NonNull
    public final LinearLayout searchResultContainer;

    @NonNull
    public final FillListView starStockList;

    @NonNull
    public final LinearLayout starStockContainer;

    @NonNull
    public final TextView todayCountText;

    @NonNull
    public final TextView zdfText;

    @NonNull
    public final TextView zdfOrderText;

    private FragmentSearchStockBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelText, @NonNull TextView cleanHistoryText,
            @NonNull TextView freeCountText, @NonNull TextView diagnoseText,
            @NonNull Guideline guideline, @NonNull TextView historyCountText,
            @NonNull LinearLayout historyResultView, @NonNull ConstraintLayout titleLayout,
            @NonNull TextView namePlateText, @NonNull TextView nameStockText,
            @NonNull LinearLayout normalPageView, @NonNull ClearEditText searchEditText,
            @NonNull FillListView searchHistoryList, @NonNull LinearLayout searchHistoryContainer,
            @NonNull FillListView searchResultList, @NonNull LinearLayout searchResultContainer,
            @NonNull FillListView starStockList, @NonNull LinearLayout starStockContainer,
            @NonNull TextView todayCountText, @NonNull TextView zdfText,
            @NonNull TextView zdfOrderText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.cleanHistoryText = cleanHistoryText;
        this.freeCountText = freeCountText;
        this.diagnoseText = diagnoseText;
        this.guideline = guideline;
        this.historyCountText = historyCountText;
        this.historyResultView = historyResultView;
        this.titleLayout = titleLayout;
        this.namePlateText = namePlateText;
        this.nameStockText = nameStockText;
        this.normalPageView = normalPageView;
        this.searchEditText = searchEditText;
        this.searchHistoryList = searchHistoryList;
        this.searchHistoryContainer = searchHistoryContainer;
        this.searchResultList = searchResultList;
        this.searchResultContainer = searchResultContainer;
        this.starStockList = starStockList;
        this.starStockContainer = starStockContainer;
        this.todayCountText = todayCountText;
        this.zdfText = zdfText;
        this.zdfOrderText = zdfOrderText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchStockBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no parent layout params are generated for the root, and the root is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSearchStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that the inflater only uses the parent for layout
        // params; attachment is a separate step.
        View root = inflater.inflate(R.layout.fragment_search_stock, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because this call is made on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchStockBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so that a missing view can be named in the exception.
        int id;
        // The id is assigned before each lookup, so after a break it identifies the view that was
        // not found.
        missingId: {
            id = R.id.cancel_tv;
            // findViewById searches the root and its descendants and casts the result to the
            // variable's type; a view of another class at this id throws ClassCastException.
            TextView cancelText = rootView.findViewById(id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.clean_history;
            TextView cleanHistoryText = rootView.findViewById(id);
            if (cleanHistoryText == null) {
                break missingId;
            }

            id = R.id.free_count_tv;
            TextView freeCountText = rootView.findViewById(id);
            if (freeCountText == null) {
                break missingId;
            }

            id = R.id.get_diagnose_view;
            TextView diagnoseText = rootView.findViewById(id);
            if (diagnoseText == null) {
                break missingId;
            }

            id = R.id.guideline;
            // Guideline is imported from androidx.constraintlayout, so the view at this id must be
            // that class for the assignment to succeed.
            Guideline guideline = rootView.findViewById(id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.history_count_tv;
            TextView historyCountText = rootView.findViewById(id);
            if (historyCountText == null) {
                break missingId;
            }

            id = R.id.history_result_view;
            LinearLayout historyResultView = rootView.findViewById(id);
            if (historyResultView == null) {
                break missingId;
            }

            id = R.id.layout_title;
            // This lookup and the ones after it are reached only if every earlier view was found.
            ConstraintLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.name_plate;
            TextView namePlateText = rootView.findViewById(id);
            if (namePlateText == null) {
                break missingId;
            }

            id = R.id.name_stock;
            TextView nameStockText = rootView.findViewById(id);
            if (nameStockText == null) {
                break missingId;
            }

            id = R.id.normal_page_view;
            LinearLayout normalPageView = rootView.findViewById(id);
            if (normalPageView == null) {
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
            LinearLayout searchHistoryContainer = rootView.findViewById(id);
            if (searchHistoryContainer == null) {
                break missingId;
            }

            // If both search_result_lv and star_stock_lv are missing, the earlier lookup breaks
            // first, so the message names search_result_lv.
            id = R.id.search_result_lv;
            FillListView searchResultList = rootView.findViewById(id);
            if (searchResultList == null) {
                break missingId;
            }

            id = R.id.search_result_view;
            LinearLayout searchResultContainer = rootView.findViewById(id);
            if (searchResultContainer == null) {
                break missingId;
            }

            id = R.id.star_stock_lv;
            FillListView starStockList = rootView.findViewById(id);
            if (starStockList == null) {
                break missingId;
            }

            id = R.id.star_stock_view;
            LinearLayout starStockContainer = rootView.findViewById(id);
            if (starStockContainer == null) {
                break missingId;
            }

            id = R.id.today_count_tv;
            TextView todayCountText = rootView.findViewById(id);
            if (todayCountText == null) {
                break missingId;
            }

            id = R.id.zdf;
            TextView zdfText = rootView.findViewById(id);
            if (zdfText == null) {
                break missingId;
            }

            // This is the last required lookup; reaching the next statement means all twenty-one
            // views exist.
            id = R.id.zdf_order_tv;
            TextView zdfOrderText = rootView.findViewById(id);
            if (zdfOrderText == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The cast comes after all lookups, so a root of the
            // wrong type fails with ClassCastException, not the missing-view message.
            return new FragmentSearchStockBinding((LinearLayout) rootView, cancelText, cleanHistoryText,
                    freeCountText, diagnoseText, guideline, historyCountText, historyResultView,
                    titleLayout, namePlateText, nameStockText, normalPageView, searchEditText,
                    searchHistoryList, searchHistoryContainer, searchResultList, searchResultContainer,
                    starStockList, starStockContainer, todayCountText, zdfText, zdfOrderText);
        }
        // getResourceName maps the failing id to its package:type/name form and throws
        // Resources.NotFoundException for an id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
