/*
 * Binds the activity_topic_detail layout, whose root is a FrameLayout. It holds an app bar, a card
 * header with a background image and three text views, a stock list container, two lists and a
 * refresh wrapper. inflate builds the tree and passes the root to bind. bind checks twelve ids in
 * a fixed order and builds the binding only when every one is found. Fields are assigned once in
 * the private constructor and never change.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTopicDetailBinding implements ViewBinding {

    /**
     * Held as FrameLayout because bind casts the root to that type; returned by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CardView card;

    /**
     * Found under cp_topbar; other layouts in this package use different ids for the same top bar
     * class.
     */
    @NonNull
    public final CommonTopBarComponent topBar;

    @NonNull
    public final ImageView bgPicture;

    @NonNull
    public final LinearLayout headerContainer;

    /**
     * Typed as LinearLayout and found under qmll_stock_list_container. The view declared there
     * must be a LinearLayout or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout stockListContainer;

    /**
     * Two lists of the same type are told apart only by their ids: rv_dynamic_list for this one
     * and rvContent for recyclerView.
     */
    @NonNull
    public final RecyclerView dynamicRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Only bind calls this, after all twelve lookups succeed, so no field is ever null.
     */
    private ActivityTopicDetailBinding(@NonNull FrameLayout rootView,
            @NonNull AppBarLayout appBar, @NonNull CardView card,
            @NonNull CommonTopBarComponent topBar, @NonNull ImageView bgPicture,
            @NonNull LinearLayout headerContainer, @NonNull LinearLayout stockListContainer,
            @NonNull RecyclerView dynamicRecyclerView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView descriptionText,
            @NonNull TextView subtitleText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.card = card;
        this.topBar = topBar;
        this.bgPicture = bgPicture;
        this.headerContainer = headerContainer;
        this.stockListContainer = stockListContainer;
        this.dynamicRecyclerView = dynamicRecyclerView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching so the layout root is returned; a true attachToParent
        // then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
        // Stops at the first view that is missing and reports its id.
        int id;
        // Every step sets id first, so a break leaves id naming the first missing view and skips
        // the remaining lookups.
        missingId: {
            // This layout's app bar id is app_bar_layout, not the appBar id used by other layouts
            // here.
            id = R.id.app_bar_layout;
            AppBarLayout appBar = rootView.findViewById(id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.card;
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.cp_topbar;
            CommonTopBarComponent topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.iv_bg_picture;
            ImageView bgPicture = rootView.findViewById(id);
            if (bgPicture == null) {
                break missingId;
            }

            id = R.id.ll_header_container;
            LinearLayout headerContainer = rootView.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.qmll_stock_list_container;
            LinearLayout stockListContainer = rootView.findViewById(id);
            if (stockListContainer == null) {
                break missingId;
            }

            id = R.id.rv_dynamic_list;
            RecyclerView dynamicRecyclerView = rootView.findViewById(id);
            if (dynamicRecyclerView == null) {
                break missingId;
            }

            id = R.id.rvContent;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // This id and tv_title below come from the com.alrevel.share module's R class, not this
            // app's. Renaming them there breaks these lookups.
            id = com.alrevel.share.R.id.tv_description;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            // tv_subtitle comes from this app's R class, unlike the description and title ids on
            // either side of it.
            id = R.id.tv_subtitle;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = com.alrevel.share.R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a FrameLayout.
            return new ActivityTopicDetailBinding((FrameLayout) rootView, appBar, card, topBar,
                    bgPicture, headerContainer, stockListContainer, dynamicRecyclerView,
                    recyclerView, refreshLayout, descriptionText, subtitleText, titleText);
        }
        // Resolves the failed id to its package:id/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
