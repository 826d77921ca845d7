/*
 * Binds the self manager all tab header list layout, a LinearLayout root with a close image, a tab
 * RecyclerView, a finish text and a title text. inflate creates the tree detached, adds it to the
 * parent only when asked and binds the root. bind checks the four IDs in order and throws naming
 * the first missing one.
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

public final class SelfManagerAllTabHeaderListBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    public final ImageView close;

    public final RecyclerView tabList;

    public final TextView finish;

    public final TextView title;

    private SelfManagerAllTabHeaderListBinding(LinearLayout rootView, ImageView close, RecyclerView tabList, TextView finish, TextView title) {
        this.rootView = rootView;
        this.close = close;
        this.tabList = tabList;
        this.finish = finish;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    /**
     * With no parent, the root gets no parent-derived layout parameters and stays unattached.
     */
    public static SelfManagerAllTabHeaderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfManagerAllTabHeaderListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_self_manager_all_tab_header_list, parent, false);
        // Attaching happens after inflation and before binding, so a bind failure still leaves the
        // root added to the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelfManagerAllTabHeaderListBinding bind(View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv_close;
            // The update group list binding uses the same iv_close ID; each binding resolves it
            // only within its own root.
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }
            id = R.id.rv_total_tab_header_list;
            RecyclerView tabList = rootView.findViewById(id);
            if (tabList == null) {
                break missingId;
            }
            id = R.id.tv_finish;
            TextView finish = rootView.findViewById(id);
            if (finish == null) {
                break missingId;
            }
            id = R.id.tv_self_manager_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is checked as a LinearLayout only here, once all four children are found.
            return new SelfManagerAllTabHeaderListBinding((LinearLayout) rootView, close, tabList, finish, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
