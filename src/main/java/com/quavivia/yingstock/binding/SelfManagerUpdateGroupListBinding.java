/*
 * Binds the self manager update group list layout, a LinearLayout root with a close image, a group
 * RecyclerView, and confirm and create group texts. Both inflate overloads end in bind on the
 * freshly inflated root, which is attached to the parent only when attachToParent is true. bind
 * looks up the four IDs in order and throws naming the first one it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.yingstock.R;

public final class SelfManagerUpdateGroupListBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final ImageView close;

    public final RecyclerView groupList;

    public final TextView confirm;

    public final TextView createGroup;

    private SelfManagerUpdateGroupListBinding(LinearLayout rootView, ImageView close, RecyclerView groupList, TextView confirm, TextView createGroup) {
        this.rootView = rootView;
        this.close = close;
        this.groupList = groupList;
        this.confirm = confirm;
        this.createGroup = createGroup;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static SelfManagerUpdateGroupListBinding inflate(LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false; the caller attaches
        // getRoot later.
        return inflate(inflater, null, false);
    }

    public static SelfManagerUpdateGroupListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root because attaching is never left to the inflater; a null
        // parent is allowed here, but not together with attachToParent true.
        View root = inflater.inflate(R.layout.layout_self_manager_update_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelfManagerUpdateGroupListBinding bind(View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }
            id = R.id.rv_stock_group_list;
            RecyclerView groupList = rootView.findViewById(id);
            if (groupList == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView confirm = rootView.findViewById(id);
            if (confirm == null) {
                break missingId;
            }
            id = R.id.tv_create_group;
            TextView createGroup = rootView.findViewById(id);
            if (createGroup == null) {
                break missingId;
            }

            return new SelfManagerUpdateGroupListBinding((LinearLayout) rootView, close, groupList, confirm, createGroup);
        }
        // getResourceName turns the int ID into its package:type/name form, for example a name
        // ending in id/tv_confirm when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
