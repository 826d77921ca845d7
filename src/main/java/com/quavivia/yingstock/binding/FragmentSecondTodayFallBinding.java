/*
 * Gives typed access to the views of the fragment_second_today_fall layout: thirteen required
 * child views under a ConstraintLayout root. The inflate overloads inflate the layout and delegate
 * to bind, which also accepts a root that is already inflated. bind resolves the ids one by one
 * and throws at the first view it cannot find, naming it by resource name. The header rows are
 * bound as four ConstraintLayout wrappers, each with a TextView, for code name, last price,
 * percent and status.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * {@link ViewBinding} for {@link R.layout#fragment_second_today_fall}.
 */
public final class FragmentSecondTodayFallBinding implements ViewBinding {
    /**
     * This field is exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is bound to iv_title_lastPrice, a different id from the tv_title_lastPrice view
     * held in lastPriceText.
     */
    @NonNull
    public final TextView lastPriceTitle;

    @NonNull
    public final TextView titleView2;

    @NonNull
    public final TextView titleView3;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout codeNameLayout;

    @NonNull
    public final ConstraintLayout lastPriceLayout;

    @NonNull
    public final ConstraintLayout percentLayout;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final RecyclerView stockRecyclerView;

    @NonNull
    public final TextView codeNameText;

    @NonNull
    public final TextView lastPriceText;

    @NonNull
    public final TextView percentText;

    @NonNull
    public final TextView statusText;

    /**
     * Only bind calls this private constructor, once all thirteen lookups have returned views.
     */
    private FragmentSecondTodayFallBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView lastPriceTitle, @NonNull TextView titleView2,
            @NonNull TextView titleView3, @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout codeNameLayout, @NonNull ConstraintLayout lastPriceLayout,
            @NonNull ConstraintLayout percentLayout, @NonNull ConstraintLayout statusLayout,
            @NonNull RecyclerView stockRecyclerView, @NonNull TextView codeNameText,
            @NonNull TextView lastPriceText, @NonNull TextView percentText,
            @NonNull TextView statusText) {
        this.rootView = rootView;
        this.lastPriceTitle = lastPriceTitle;
        this.titleView2 = titleView2;
        this.titleView3 = titleView3;
        this.topLayout = topLayout;
        this.codeNameLayout = codeNameLayout;
        this.lastPriceLayout = lastPriceLayout;
        this.percentLayout = percentLayout;
        this.statusLayout = statusLayout;
        this.stockRecyclerView = stockRecyclerView;
        this.codeNameText = codeNameText;
        this.lastPriceText = lastPriceText;
        this.percentText = percentText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecondTodayFallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are generated and the root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecondTodayFallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that the parent only supplies layout params; adding
        // the view happens below, and only on request.
        View root = inflater.inflate(R.layout.fragment_second_today_fall, parent, false);
        if (attachToParent) {
            // This call throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecondTodayFallBinding bind(@NonNull View rootView) {
        // Records the id of each lookup so that a missing view can be named in the exception.
        int id;
        // The id is set before each lookup, so on a break it names the view that was not found.
        missingId: {
            id = R.id.iv_title_lastPrice;
            // findViewById casts its result to the variable's type, so a view of a different class
            // at this id throws ClassCastException rather than breaking out.
            TextView lastPriceTitle = rootView.findViewById(id);
            if (lastPriceTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_ZDF;
            TextView titleView2 = rootView.findViewById(id);
            if (titleView2 == null) {
                break missingId;
            }

            id = R.id.tv_title_status1;
            TextView titleView3 = rootView.findViewById(id);
            if (titleView3 == null) {
                break missingId;
            }

            // The layout_ ids are looked up before the matching tv_title_ ids. For example, if
            // layout_tv_title_status and tv_title_status are both missing, the message names
            // layout_tv_title_status.
            id = R.id.layout_top;
            ConstraintLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.layout_tv_title_code_name;
            ConstraintLayout codeNameLayout = rootView.findViewById(id);
            if (codeNameLayout == null) {
                break missingId;
            }

            id = R.id.layout_tv_title_lastPrice;
            ConstraintLayout lastPriceLayout = rootView.findViewById(id);
            if (lastPriceLayout == null) {
                break missingId;
            }

            id = R.id.layout_tv_title_percent;
            ConstraintLayout percentLayout = rootView.findViewById(id);
            if (percentLayout == null) {
                break missingId;
            }

            id = R.id.layout_tv_title_status;
            ConstraintLayout statusLayout = rootView.findViewById(id);
            if (statusLayout == null) {
                break missingId;
            }

            // The stock list is checked between the header wrappers and their text views, so its
            // absence is reported before any missing tv_title_ view.
            id = R.id.rv_choice_stock;
            RecyclerView stockRecyclerView = rootView.findViewById(id);
            if (stockRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_title_code_name;
            TextView codeNameText = rootView.findViewById(id);
            if (codeNameText == null) {
                break missingId;
            }

            id = R.id.tv_title_lastPrice;
            TextView lastPriceText = rootView.findViewById(id);
            if (lastPriceText == null) {
                break missingId;
            }

            id = R.id.tv_title_percent;
            TextView percentText = rootView.findViewById(id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.tv_title_status;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. This cast is reached only after every lookup
            // succeeds, so a root of the wrong type fails with ClassCastException.
            return new FragmentSecondTodayFallBinding((ConstraintLayout) rootView, lastPriceTitle,
                    titleView2, titleView3, topLayout, codeNameLayout, lastPriceLayout, percentLayout,
                    statusLayout, stockRecyclerView, codeNameText, lastPriceText, percentText,
                    statusText);
        }
        // getResourceName turns the failing id into package:type/name form and throws
        // Resources.NotFoundException for an id it does not recognise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
