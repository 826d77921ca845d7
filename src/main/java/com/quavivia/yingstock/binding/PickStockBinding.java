/*
 * Binds the pick stock layout, a LinearLayout root with a RecyclerView list, a description text, a
 * next image and a title text. inflate inflates detached, attaches to the parent only on request,
 * and binds the root. bind looks up the four IDs in order and throws naming the first absent one.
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

public final class PickStockBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same view instance is returned by getRoot and getRootLayout.
     */
    private final LinearLayout rootView;

    public final RecyclerView list;

    public final TextView description;

    public final ImageView next;

    public final TextView title;

    private PickStockBinding(LinearLayout rootView, RecyclerView list, TextView description, ImageView next, TextView title) {
        this.rootView = rootView;
        this.list = list;
        this.description = description;
        this.next = next;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return getRootLayout();
    }

    public LinearLayout getRootLayout() {
        return rootView;
    }

    public static PickStockBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout parameters for the root even when attachToParent is false; it
     * must be non-null if attachToParent is true.
     */
    public static PickStockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_pick_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickStockBinding bind(View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }
            id = R.id.tv_des;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }
            id = R.id.tv_next;
            // The view with ID tv_next is bound as an ImageView, so the layout must declare an
            // ImageView or a subclass there; otherwise the generic result of findViewById fails
            // with ClassCastException on assignment.
            ImageView next = rootView.findViewById(id);
            if (next == null) {
                break missingId;
            }
            // This ID comes from com.alrevel.share.R, not the app's R, so the layout's title view must
            // carry that ID. getResourceName still resolves it for the error text.
            id = com.alrevel.share.R.id.tv_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // Only reached when all four lookups returned non-null views.
            return new PickStockBinding((LinearLayout) rootView, list, description, next, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
