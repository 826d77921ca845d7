package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.libs.core.common.view.simple.FillListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.grantland.widget.AutofitTextView;

/**
 * A view binding class for the layout 'fragment_v_live'.
 */
public final class FragmentVLiveBinding implements androidx.viewbinding.ViewBinding {

    /**
     * The root view of the binding.
     */
    private final ConstraintLayout rootView;

    /**
     * All fields are non-null once an instance exists, because bind returns only after all ten
     * lookups have found a view.
     */
    public final ImageView imageList;

    public final FillListView listView;

    public final ImageView liveStatus;

    public final TextView onlineNum;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final RelativeLayout vLiveView;

    public final TextView videoDesc;

    public final ImageView videoImg;

    public final AutofitTextView videoName;

    /**
     * Only bind calls this constructor. The field order here matches the lookup order in bind.
     */
    private FragmentVLiveBinding(ConstraintLayout rootView, ImageView imageList, FillListView listView,
                                 ImageView liveStatus, TextView onlineNum, RecyclerView recyclerView,
                                 SmartRefreshLayout refreshLayout, RelativeLayout vLiveView, TextView videoDesc,
                                 ImageView videoImg, AutofitTextView videoName) {
        this.rootView = rootView;
        this.imageList = imageList;
        this.listView = listView;
        this.liveStatus = liveStatus;
        this.onlineNum = onlineNum;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.vLiveView = vLiveView;
        this.videoDesc = videoDesc;
        this.videoImg = videoImg;
        this.videoName = videoName;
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
    public static FragmentVLiveBinding inflate(LayoutInflater inflater) {
        // No parent is given, so no layout params are generated for the root here. The caller must
        // add it to a container.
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
    public static FragmentVLiveBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's own root, not the parent.
        // Attaching is done separately below.
        View root = inflater.inflate(com.quavivia.yingstock.R.layout.fragment_v_live, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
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
    public static FragmentVLiveBinding bind(View rootView) {
        int id;
        // id is overwritten before every lookup. On a break it still holds the id of the first
        // missing view, and that id is what gets reported.
        missingId: {
            id = com.quavivia.yingstock.R.id.image_list;
            ImageView imageList = ((ImageView) rootView.findViewById(id));
            if (imageList == null) {
                break missingId;
            }

            id = com.quavivia.yingstock.R.id.list_view;
            // The cast requires the found view to be a FillListView. A plain ListView with this id
            // throws ClassCastException.
            FillListView listView = ((FillListView) rootView.findViewById(id));
            if (listView == null) {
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

            id = com.quavivia.yingstock.R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ((SmartRefreshLayout) rootView.findViewById(id));
            if (refreshLayout == null) {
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
            // The found view must be an AutofitTextView. A plain TextView with this id fails the
            // cast.
            AutofitTextView videoName = ((AutofitTextView) rootView.findViewById(id));
            if (videoName == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new FragmentVLiveBinding((ConstraintLayout) rootView, imageList, listView, liveStatus,
                    onlineNum, recyclerView, refreshLayout, vLiveView, videoDesc, videoImg, videoName);
        }
        // Only the first missing id is reported. Once that view is added, another missing view can
        // still fail on the next run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
