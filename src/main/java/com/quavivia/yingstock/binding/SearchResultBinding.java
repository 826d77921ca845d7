/*
 * Binds the item_vp_search_result layout, whose root view is a SmartSearchResultComponent.
 * searchResult and getRoot return that same object, so bind needs no ID lookups and fails only on
 * a null or wrongly typed root.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.search.SmartSearchResultComponent;

/**
 * @Description: 搜索结果
 */
public final class SearchResultBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final SmartSearchResultComponent root;

    @NonNull
    public final SmartSearchResultComponent searchResult;


    private SearchResultBinding(
            @NonNull SmartSearchResultComponent root,
            @NonNull SmartSearchResultComponent searchResult) {
        this.root = root;
        this.searchResult = searchResult;
    }

    @NonNull
    public SmartSearchResultComponent getRoot() {
        return root;
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates with attach false so parent only supplies layout params. The add below runs
        // when attachToParent is true and needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_vp_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultBinding bind(@NonNull View rootView) {
        // Checked explicitly because the annotation does not stop a null argument at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        SmartSearchResultComponent searchResult = (SmartSearchResultComponent) rootView;

        return new SearchResultBinding((SmartSearchResultComponent) rootView, searchResult);
    }
}
