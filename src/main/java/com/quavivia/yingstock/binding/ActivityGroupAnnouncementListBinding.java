/*
 * Wraps the views of the activity_group_announcement_list layout. inflate builds the view tree,
 * bind looks up the list and the refresh container inside it, and getRoot returns the outer
 * LinearLayout. Callers keep the returned object and reach both child views through its final
 * fields instead of repeating lookups.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityGroupAnnouncementListBinding implements ViewBinding {

    public final RecyclerView announcementList;

    public final SmartRefreshLayout refreshLayout;

    private final LinearLayout rootView;

    private ActivityGroupAnnouncementListBinding(LinearLayout linearLayout, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = linearLayout;
        this.announcementList = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    public LinearLayout getRootView() {
        return rootView;
    }

    public static ActivityGroupAnnouncementListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true the inflated tree is added to viewGroup, so viewGroup must then be non-null.
     * The one-argument overload passes null and false, so it skips this step.
     */
    public static ActivityGroupAnnouncementListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_group_announcement_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Ids are checked in turn, and i is set before each lookup, so a missing view throws
     * NullPointerException naming that id. The root is cast to LinearLayout, so any other root
     * type fails with ClassCastException.
     */
    public static ActivityGroupAnnouncementListBinding bind(View view) {
        int i = R.id.rv_announcement_list;
        RecyclerView recyclerView = view.findViewById(R.id.rv_announcement_list);
        if (recyclerView != null) {
            i = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = view.findViewById(R.id.refreshLayout);
            if (smartRefreshLayout != null) {
                return new ActivityGroupAnnouncementListBinding((LinearLayout) view, recyclerView, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return getRootView();
    }
}
