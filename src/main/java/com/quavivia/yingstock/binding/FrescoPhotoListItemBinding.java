/*
 * Wraps the item_fresco_photo_list layout in typed references to its five required views. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each id in a
 * fixed order and constructs the binding only after every lookup succeeds. The first id that finds
 * nothing ends the search with an exception naming it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class FrescoPhotoListItemBinding implements ViewBinding {
    /**
     * Kept as RelativeLayout because bind casts the given root to that type, so a root of any
     * other class fails with ClassCastException before the constructor runs.
     */
    private final RelativeLayout rootView;

    public final ImageView coverImage;

    public final ImageView photoCoverImage;

    public final ImageView indicatorImage;

    public final TextView nameText;

    public final TextView sizeText;

    private FrescoPhotoListItemBinding(final RelativeLayout rootView, final ImageView coverImage,
                                       final ImageView photoCoverImage, final ImageView indicatorImage, final TextView nameText,
                                       final TextView sizeText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.photoCoverImage = photoCoverImage;
        this.indicatorImage = indicatorImage;
        this.nameText = nameText;
        this.sizeText = sizeText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FrescoPhotoListItemBinding inflate(LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout parameters for the
        // root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static FrescoPhotoListItemBinding inflate(final LayoutInflater inflater,
                                                     final ViewGroup parent, final boolean attachToParent) {
        // Inflating with attach set to false keeps the layout root as the returned view. Attaching
        // is then done by hand, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_fresco_photo_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FrescoPhotoListItemBinding bind(final View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        missingId:
        {
            id = R.id.cover2;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.item_photo_cover;
            ImageView photoCoverImage = rootView.findViewById(id);
            if (photoCoverImage == null) {
                break missingId;
            }

            id = R.id.item_photo_indicator;
            ImageView indicatorImage = rootView.findViewById(id);
            if (indicatorImage == null) {
                break missingId;
            }

            id = R.id.item_photo_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.item_photo_size;
            TextView sizeText = rootView.findViewById(id);
            if (sizeText == null) {
                break missingId;
            }

            return new FrescoPhotoListItemBinding((RelativeLayout) rootView, coverImage,
                    photoCoverImage, indicatorImage, nameText, sizeText);
        }
        // If item_photo_cover is missing, for example, id is left at R.id.item_photo_cover and the
        // message ends with that resource name, in the form package:id/item_photo_cover.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
