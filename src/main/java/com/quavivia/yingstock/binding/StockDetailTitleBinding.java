/*
 * Binds the view_stock_detail_title layout, rooted at a ConstraintLayout, to four child views:
 * backText, searchImage, nameText and statusText. inflate builds the tree and passes its root to
 * bind, which looks each view up by id in order and throws a NullPointerException naming the first
 * one missing, or returns a binding holding all four.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class StockDetailTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView backText;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;

    /**
     * Private, so instances come only from bind after all four lookups succeeded.
     */
    private StockDetailTitleBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView backText, @NonNull ImageView searchImage, @NonNull TextView nameText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.backText = backText;
        this.searchImage = searchImage;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StockDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StockDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind receives the layout root and not the parent; the root
        // is added to the parent below only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_stock_detail_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StockDetailTitleBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one
        int id;
        // The back view is checked first, so a layout missing both back_tv and img_search reports
        // back_tv.
        missingId: {
            // This id comes from com.alrevel.share.R rather than this app's R, so the back view in
            // this layout must carry that module's id.
            id = com.alrevel.share.R.id.back_tv;
            TextView backText = rootView.findViewById(id);
            if (backText == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView searchImage = rootView.findViewById(id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.text_status;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four lookups pass; a root of
            // another class throws ClassCastException here.
            return new StockDetailTitleBinding((ConstraintLayout) rootView, backText, searchImage,
                    nameText, statusText);
        }
        // Converts the failing id to its resource name so the exception text names the view
        // instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
