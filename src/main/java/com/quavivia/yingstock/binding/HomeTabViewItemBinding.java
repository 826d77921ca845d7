/*
 * Binds the item_home_tab_view layout to three required views under a RelativeLayout root: an
 * ImageView, a TextView and an AutofitTextView from the me.grantland.widget package. bind searches
 * image_lz, indicator_view and title_name in turn and throws, naming the first missing id, before
 * any object is created.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import androidx.viewbinding.ViewBinding;
import me.grantland.widget.AutofitTextView;

public final class HomeTabViewItemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView imageView;

    /**
     * Typed as TextView, so the view under indicator_view must be a TextView or a subclass of it.
     */
    public final TextView indicatorText;

    /**
     * AutofitTextView rather than TextView, so title_name must resolve to that class or bind
     * throws ClassCastException.
     */
    public final AutofitTextView titleText;

    private HomeTabViewItemBinding(final RelativeLayout rootView, final ImageView imageView,
                                   final TextView indicatorText, final AutofitTextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.indicatorText = indicatorText;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static HomeTabViewItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeTabViewItemBinding inflate(final LayoutInflater inflater,
                                                 final ViewGroup parent, final boolean attachToParent) {
        // Not attached by the inflater. The addView below does that only when asked and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_home_tab_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeTabViewItemBinding bind(final View rootView) {
        int id;
        missingId:
        {
            id = R.id.image_lz;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            TextView indicatorText = rootView.findViewById(id);
            if (indicatorText == null) {
                break missingId;
            }

            id = R.id.title_name;
            AutofitTextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            return new HomeTabViewItemBinding((RelativeLayout) rootView, imageView, indicatorText,
                    titleText);
        }
        // With title_name missing, both earlier checks pass and id is R.id.title_name when the
        // message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
