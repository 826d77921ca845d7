/*
 * Binds the item_history_stock layout to two required TextViews under a ConstraintLayout root.
 * bind looks them up in a fixed order and throws, naming the first one it cannot find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class HistoryStockItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found through tv_text, which bind checks first.
     */
    public final TextView firstText;

    public final TextView secondText;

    private HistoryStockItemBinding(final ConstraintLayout rootView, final TextView firstText,
                                    final TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HistoryStockItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryStockItemBinding inflate(final LayoutInflater inflater,
                                                  final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so that bind always gets the layout root. Attaching
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.item_history_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HistoryStockItemBinding bind(final View rootView) {
        int id;
        missingId:
        {
            id = R.id.tv_text;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            // This tv_title comes from this module's R class, not com.alrevel.share, and maps to
            // secondText.
            id = R.id.tv_title;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout root is another
            // type, even though both lookups succeeded.
            return new HistoryStockItemBinding((ConstraintLayout) rootView, firstText, secondText);
        }
        // With tv_text missing, the block exits before tv_title is searched, so the message names
        // tv_text alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
