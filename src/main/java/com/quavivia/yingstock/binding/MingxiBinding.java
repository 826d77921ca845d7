/*
 * Gives typed access to the Mingxi layout, a LinearLayout root holding a MyListView, three text
 * views and one plain view. inflate creates the tree detached, attaches it only when asked and
 * passes the root to bind. bind checks the five child IDs in order and throws on the first missing
 * one.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.MyListView;

public final class MingxiBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;

    /**
     * Not a separate child: bind fills it with the root itself, so this field and getRootLayout
     * return the same LinearLayout.
     */
    public final LinearLayout contentLayout;

    public final MyListView list;

    public final TextView plate;

    public final TextView stock;

    public final TextView textView1;

    public final View view1;

    private MingxiBinding(LinearLayout rootView, LinearLayout contentLayout, MyListView list, TextView plate, TextView stock, TextView textView1, View view1) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.list = list;
        this.plate = plate;
        this.stock = stock;
        this.textView1 = textView1;
        this.view1 = view1;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static MingxiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MingxiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mingxi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MingxiBinding bind(View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when every child exists.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // The lookup order decides which ID is reported when several are missing; for example,
            // if both lv_mx and textView1 are absent, the message names lv_mx.
            id = R.id.lv_mx;
            MyListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = R.id.name_plate;
            TextView plate = rootView.findViewById(id);
            if (plate == null) {
                break missingId;
            }
            id = R.id.name_stock;
            TextView stock = rootView.findViewById(id);
            if (stock == null) {
                break missingId;
            }
            id = R.id.textView1;
            TextView textView1 = rootView.findViewById(id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.view1;
            // Typed as plain View, so any view class with this ID is accepted.
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            // The root is passed twice: once as rootView and once, already cast above, as
            // contentLayout.
            return new MingxiBinding((LinearLayout) rootView, contentLayout, list, plate, stock, textView1, view1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
