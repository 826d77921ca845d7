/*
 * Binds the item_popular_tuyere_list layout, whose root is itself a PTEPlateListItemComponent with
 * no required children. bind does no lookups: it rejects a null root, casts it, and stores the
 * same object as both the root and plateListItem.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.stockpick.component.PTEPlateListItemComponent;

import java.util.Objects;

public final class PopularTuyerListItemBinding implements ViewBinding {
    @NonNull
    private final PTEPlateListItemComponent rootView;

    /**
     * The same object as rootView, kept public so callers reach the component without calling
     * getRoot.
     */
    @NonNull
    public final PTEPlateListItemComponent plateListItem;

    private PopularTuyerListItemBinding(@NonNull PTEPlateListItemComponent rootView,
            @NonNull PTEPlateListItemComponent plateListItem) {
        this.rootView = rootView;
        this.plateListItem = plateListItem;
    }

    @Override
    @NonNull
    public PTEPlateListItemComponent getRoot() {
        return rootView;
    }

    @NonNull
    public static PopularTuyerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopularTuyerListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_popular_tuyere_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopularTuyerListItemBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what stops a binding from holding null
        // fields; it throws NullPointerException with the message rootView.
        Objects.requireNonNull(rootView, "rootView");

        // Throws ClassCastException if the layout's top view is of any other type, since no child
        // is searched for.
        PTEPlateListItemComponent plateListItem = (PTEPlateListItemComponent) rootView ;

        return new PopularTuyerListItemBinding((PTEPlateListItemComponent) rootView, plateListItem
        );
    }
}
