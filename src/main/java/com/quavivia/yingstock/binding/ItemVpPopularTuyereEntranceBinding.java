/*
 * Binds the item_vp_popular_tuyere_entrance layout, whose root view is a
 * PTEPlateModuleContainerComponent. root and container refer to that one object, so bind does no
 * child lookups and has no missing-view error path.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.stockpick.component.PTEPlateModuleContainerComponent;

public final class ItemVpPopularTuyereEntranceBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final PTEPlateModuleContainerComponent root;

    @NonNull
    public final PTEPlateModuleContainerComponent container;


    private ItemVpPopularTuyereEntranceBinding(
            @NonNull PTEPlateModuleContainerComponent root,
            @NonNull PTEPlateModuleContainerComponent container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    public PTEPlateModuleContainerComponent getRoot() {
        return root;
    }

    @NonNull
    public static ItemVpPopularTuyereEntranceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVpPopularTuyereEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Inflating against parent with attach false takes layout params from the parent and
        // leaves the add to the step below. attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.item_vp_popular_tuyere_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVpPopularTuyereEntranceBinding bind(@NonNull View rootView) {
        // This null check is needed because the annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a PTEPlateModuleContainerComponent, otherwise this cast throws
        // ClassCastException.
        PTEPlateModuleContainerComponent container = (PTEPlateModuleContainerComponent) rootView;

        return new ItemVpPopularTuyereEntranceBinding((PTEPlateModuleContainerComponent) rootView, container);
    }
}
