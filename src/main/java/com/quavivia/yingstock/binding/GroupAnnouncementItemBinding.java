/*
 * Binds the item_group_announcement_list layout, whose LinearLayout root doubles as the container
 * field, plus two TextViews found by id. bind checks tv_create_time, then tv_title, and throws
 * naming the first one that is missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class GroupAnnouncementItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * The same object as rootView, exposed under this name; it is not a separate child view.
     */
    public final LinearLayout container;

    public final TextView createTimeText;

    public final TextView titleText;

    private GroupAnnouncementItemBinding(final LinearLayout rootView, final LinearLayout container,
                                         final TextView createTimeText, final TextView titleText) {
        this.rootView = rootView;
        this.container = container;
        this.createTimeText = createTimeText;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GroupAnnouncementItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupAnnouncementItemBinding inflate(final LayoutInflater inflater,
                                                       final ViewGroup parent, final boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_group_announcement_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GroupAnnouncementItemBinding bind(final View rootView) {
        int id;
        missingId:
        {
            // Taken by cast rather than by lookup, so it has no id and cannot trigger the
            // missing-id path. A root that is not a LinearLayout throws ClassCastException here,
            // before either text view is searched for.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tv_create_time;
            TextView createTimeText = rootView.findViewById(id);
            if (createTimeText == null) {
                break missingId;
            }

            // tv_title is taken from the com.alrevel.share R class, while tv_create_time comes from
            // this module's R.
            id = com.alrevel.share.R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new GroupAnnouncementItemBinding((LinearLayout) rootView, container,
                    createTimeText, titleText);
        }
        // If tv_create_time is absent, for example, id still holds R.id.tv_create_time and the
        // message names that id, never tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
