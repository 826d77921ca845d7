/*
 * Wraps the inflated hot-stock title row so callers reach its root RelativeLayout and its one
 * title TextView without calling findViewById themselves. Both inflate overloads end in bind, and
 * the private constructor only stores what bind found, so every instance holds two non-null views.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

/**
 * 自选股热门标题
 */
public final class ItemSelfstockHotViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView hotStockTitle;

    private ItemSelfstockHotViewBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView hotStockTitle) {
        this.rootView = rootView;
        this.hotStockTitle = hotStockTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelfstockHotViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelfstockHotViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params; attaching is
        // done in the next step, so a caller that asks for attachment must supply a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_selfstock_hot_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelfstockHotViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.hot_stock_title;
            TextView hotStockTitle = rootView.findViewById(id);
            if (hotStockTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here rather than the missing-view error.
            return new ItemSelfstockHotViewBinding((RelativeLayout) rootView, hotStockTitle);
        }
        // Only reached when the title lookup returned null; id still holds that lookup's ID, and
        // its full resource name, in package:type/entry form, becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
