/*
 * Binds the layout_common_topbar_component layout by inflating it directly into a caller-supplied
 * parent, so the parent itself becomes the binding's root. bind then looks up back, other and
 * title text views, a divider and a status-bar view, and constructs the instance only when every
 * lookup succeeds.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import java.util.Objects;

public final class CommonTopbarComponentBinding implements ViewBinding {
    /**
     * Typed as View because inflate passes in the caller's parent, whatever ViewGroup class it is.
     */
    private final View rootView;

    public final TextView backText;

    public final TextView otherText;

    public final TextView titleText;

    public final View divider;

    public final View statusBarView;

    /**
     * Private, so bind is the only route in, and it passes only non-null views.
     */
    private CommonTopbarComponentBinding(View rootView, TextView backText, TextView otherText,
            TextView titleText, View divider, View statusBarView) {
        this.rootView = rootView;
        this.backText = backText;
        this.otherText = otherText;
        this.titleText = titleText;
        this.divider = divider;
        this.statusBarView = statusBarView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no overload without a parent, since the layout's views are added straight into one.
     */
    public static CommonTopbarComponentBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // Fails at once with the message parent; without this check, a null parent would reach
        // inflate.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches to a non-null root, so the views land inside parent;
        // the returned view is ignored because bind is given parent directly.
        inflater.inflate(R.layout.layout_common_topbar_component, parent);
        // Lookups cover the whole parent, so a view already in parent that carries one of these
        // IDs may be bound instead of a newly inflated one.
        return bind(parent);
    }

    public static CommonTopbarComponentBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        missingId: {
            id = R.id.tv_back;
            TextView backText = rootView.findViewById(R.id.tv_back);
            if (backText == null) {
                break missingId;
            }

            id = R.id.tv_other;
            TextView otherText = rootView.findViewById(R.id.tv_other);
            if (otherText == null) {
                break missingId;
            }

            // As in CommonTopbarBinding, the title and status-bar IDs come from the
            // com.alrevel.share and com.quavivia.plhb R classes, so the layout must use those
            // exact IDs.
            id = com.alrevel.share.R.id.tv_title;
            TextView titleText = rootView.findViewById(com.alrevel.share.R.id.tv_title);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View divider = rootView.findViewById(R.id.view_divider);
            if (divider == null) {
                break missingId;
            }

            id = com.quavivia.plhb.R.id.view_status_bar;
            View statusBarView = rootView.findViewById(com.quavivia.plhb.R.id.view_status_bar);
            if (statusBarView == null) {
                break missingId;
            }

            return new CommonTopbarComponentBinding(rootView, backText, otherText, titleText,
                divider, statusBarView);
        }
        // On failure id holds the last ID assigned before the break, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
