/*
 * Wraps the page_item_image layout, whose RelativeLayout root holds an ImageView, a TouchImageView
 * and a ProgressBar found by ID. Both inflate overloads funnel into bind, and bind alone decides
 * whether a tree is usable: it returns a binding only when all three children exist and throws
 * otherwise. Unlike some sibling bindings, no field here aliases the root; the root is reachable
 * only through getRoot.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.customer.views.touchgallery.TouchImageView;

public final class PageItemImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView pageItemSelect;

    @NonNull
    public final TouchImageView pageItemTouchImageView;

    @NonNull
    public final ProgressBar progressbarPageItemProgress;

    private PageItemImageBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView pageItemSelect,
            @NonNull TouchImageView pageItemTouchImageView,
            @NonNull ProgressBar progressbarPageItemProgress) {
        this.rootView = rootView;
        this.pageItemSelect = pageItemSelect;
        this.pageItemTouchImageView = pageItemTouchImageView;
        this.progressbarPageItemProgress = progressbarPageItemProgress;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PageItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes become params only after a
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only supplies layout params, and addView below
        // does the attaching, which throws a NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.page_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageItemImageBinding bind(@NonNull View rootView) {
        // Resolve each required child in order; the first missing one is reported by its ID.
        int id;
        missingId: {
            id = R.id.page_item_select;
            ImageView pageItemSelect = rootView.findViewById(id);
            if (pageItemSelect == null) {
                break missingId;
            }

            id = R.id.page_item_touchImageView;
            // findViewById returns a generic type, so a view with this ID that is not a
            // TouchImageView throws ClassCastException at this assignment instead of reaching the
            // missing-ID report.
            TouchImageView pageItemTouchImageView = rootView.findViewById(id);
            if (pageItemTouchImageView == null) {
                break missingId;
            }

            id = R.id.progressbar_page_item_progress;
            ProgressBar progressbarPageItemProgress = rootView.findViewById(id);
            if (progressbarPageItemProgress == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all children are found, so a
            // root of another type fails with ClassCastException rather than the missing-ID
            // message.
            return new PageItemImageBinding((RelativeLayout) rootView, pageItemSelect,
                    pageItemTouchImageView, progressbarPageItemProgress);
        }
        // id holds the ID assigned just before the failing check; if only the progress bar is
        // absent, the message names progressbar_page_item_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
