/*
 * Binds fragment_composition_stock: a ConstraintLayout root holding an included header, exposed as
 * a nested ListItemStockHeaderBinding, and a LoadMoreRecyclerView. bind finds the header's root
 * view by id and delegates to ListItemStockHeaderBinding.bind for its contents, then finds the
 * list. The nested binding is therefore built before the outer one exists.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.LoadMoreRecyclerView;

public final class FragmentCompositionStockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding rather than a view, so the header's own views are reached through its
     * fields.
     */
    @NonNull
    public final ListItemStockHeaderBinding layoutTitle;

    @NonNull
    public final LoadMoreRecyclerView recyclerView;

    private FragmentCompositionStockBinding(@NonNull ConstraintLayout rootView,
            @NonNull ListItemStockHeaderBinding layoutTitle,
            @NonNull LoadMoreRecyclerView recyclerView) {
        this.rootView = rootView;
        this.layoutTitle = layoutTitle;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCompositionStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCompositionStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only takes layout params from parent; attaching is done by hand, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_composition_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCompositionStockBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.layout_title;
            View layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }
            // Any exception from the nested bind leaves this method directly instead of through
            // the missingId path. The message below therefore only ever names layout_title or
            // recycler_view.
            ListItemStockHeaderBinding binding_layoutTitle = ListItemStockHeaderBinding.bind(layoutTitle);

            id = R.id.recycler_view;
            // Typed as LoadMoreRecyclerView, so recycler_view in this layout must be that class or
            // a subclass; otherwise the assignment throws ClassCastException.
            LoadMoreRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout and throws ClassCastException for any
            // other root type.
            return new FragmentCompositionStockBinding((ConstraintLayout) rootView,
                    binding_layoutTitle, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
