package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A view binding class for the layout 'fragment_v_live_home'.
 */
public final class FragmentVLiveHomeBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the binding.
     */
    private final ConstraintLayout rootView;

    /**
     * All seventeen fields are non-null after a successful bind. A missing view makes bind throw
     * instead of leaving a field null.
     */
    public final AppBarLayout appBarLayout;

    public final TextView customerText;

    public final FrameLayout layoutCustomer;

    public final ImageView liveStatus;

    public final TextView onlineNum;

    public final RecyclerView recyclerView;

    public final ImageView redPointView;

    public final SmartRefreshLayout refreshLayout;

    public final TabLayout tabLayout;

    public final TextView textVKaTitle;

    public final RelativeLayout vLiveView;

    public final TextView videoDesc;

    public final ImageView videoImg;

    public final TextView videoName;

    public final View view9;

    public final ViewPager viewPager;

    /**
     * Private, and called only from bind once every view has been found.
     */
    private FragmentVLiveHomeBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
                                     TextView customerText, FrameLayout layoutCustomer, ImageView liveStatus,
                                     TextView onlineNum, RecyclerView recyclerView, ImageView redPointView,
                                     SmartRefreshLayout refreshLayout, TabLayout tabLayout, TextView textVKaTitle,
                                     RelativeLayout vLiveView, TextView videoDesc, ImageView videoImg,
                                     TextView videoName, View view9, ViewPager viewPager) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.customerText = customerText;
        this.layoutCustomer = layoutCustomer;
        this.liveStatus = liveStatus;
        this.onlineNum = onlineNum;
        this.recyclerView = recyclerView;
        this.redPointView = redPointView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.textVKaTitle = textVKaTitle;
        this.vLiveView = vLiveView;
        this.videoDesc = videoDesc;
        this.videoImg = videoImg;
        this.videoName = videoName;
        this.view9 = view9;
        this.viewPager = viewPager;
    }

    /**
     * Get the root view for this binding. This will usually be the root view of the layout's XML
     * file.
     *
     * @return The root view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @return The new binding instance.
     */
    public static FragmentVLiveHomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved into layout
        // params at this point.
        return inflate(inflater, null, false);
    }

    /**
     * Create and initialize a binding instance for this layout.
     *
     * @param inflater The LayoutInflater instance to use to inflate the layout.
     * @param parent The parent that the binding should be attached to. This method does <i>not</i>
     *     automatically attach the inflated hierarchy to the parent. You can use
     *     <code>attachToParent</code> for that.
     * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
     * @return The new binding instance.
     */
    public static FragmentVLiveHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // The parent supplies layout params, while attachToRoot false makes inflate return the
        // layout root. bind relies on getting that root.
        View root = inflater.inflate(com.quavivia.yingstock.R.layout.fragment_v_live_home, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind a binding instance for this layout.
     *
     * @param rootView The root view of the layout file.
     * @return The new binding instance.
     * @throws NullPointerException if a required view is missed.
     */
    public static FragmentVLiveHomeBinding bind(View rootView) {
        int id;
        // Because each step sets id before its lookup, a break carries the id of the first absent
        // view out of the block. The remaining lookups are skipped.
        missingId: {
            id = com.quavivia.yingstock.R.id.app_bar_layout;
            AppBarLayout appBarLayout = ((AppBarLayout) rootView.findViewById(id));
            if (appBarLayout == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.customer_text;
            TextView customerText = ((TextView) rootView.findViewById(id));
            if (customerText == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.layout_customer;
            FrameLayout layoutCustomer = ((FrameLayout) rootView.findViewById(id));
            if (layoutCustomer == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.live_status;
            ImageView liveStatus = ((ImageView) rootView.findViewById(id));
            if (liveStatus == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.online_num;
            TextView onlineNum = ((TextView) rootView.findViewById(id));
            if (onlineNum == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.recycler_view;
            RecyclerView recyclerView = ((RecyclerView) rootView.findViewById(id));
            if (recyclerView == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.red_point_view;
            ImageView redPointView = ((ImageView) rootView.findViewById(id));
            if (redPointView == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ((SmartRefreshLayout) rootView.findViewById(id));
            if (refreshLayout == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.tab_layout;
            TabLayout tabLayout = ((TabLayout) rootView.findViewById(id));
            if (tabLayout == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.text_v_ka_title;
            TextView textVKaTitle = ((TextView) rootView.findViewById(id));
            if (textVKaTitle == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.v_live_view;
            RelativeLayout vLiveView = ((RelativeLayout) rootView.findViewById(id));
            if (vLiveView == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.video_desc;
            TextView videoDesc = ((TextView) rootView.findViewById(id));
            if (videoDesc == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.video_img;
            ImageView videoImg = ((ImageView) rootView.findViewById(id));
            if (videoImg == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.video_name;
            // Here videoName only has to be a TextView. No narrower type is required.
            TextView videoName = ((TextView) rootView.findViewById(id));
            if (videoName == null) {
                break missingId;
            }

            // view9 is kept as a plain View, so any view type with this id is accepted.
            id = com.quavivia.yingstock.R.id.view9;
            View view9 = rootView.findViewById(id);
            if (view9 == null) {
                break missingId;
            }

            // This id comes from com.alrevel.share.R, not from this app's R. The layout must use that
            // shared view_pager id, or this lookup returns null and bind throws.
            id = com.alrevel.share.R.id.view_pager;
            ViewPager viewPager = ((ViewPager) rootView.findViewById(id));
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentVLiveHomeBinding((ConstraintLayout) rootView, appBarLayout, customerText,
                    layoutCustomer, liveStatus, onlineNum, recyclerView, redPointView, refreshLayout, tabLayout,
                    textVKaTitle, vLiveView, videoDesc, videoImg, videoName, view9, viewPager);
        }
        // The message carries the resource name of the failing id, not the numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
