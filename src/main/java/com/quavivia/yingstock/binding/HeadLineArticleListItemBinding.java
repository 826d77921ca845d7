/*
 * Binds the item_head_line_article_list layout, which holds a Banner view from the
 * com.youth.banner package, its ConstraintLayout container and an included article subtree wrapped
 * in ItemSecondArticlePublicBinding. bind looks these up in that order. Once the include is found,
 * bind hands it to the nested bind before constructing this object.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.youth.banner.Banner;

public final class HeadLineArticleListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Banner banner;

    public final ConstraintLayout bannerContainer;

    /**
     * Holds a nested binding for the include, the same kind GoldArticleItemBinding keeps for the
     * same include id.
     */
    public final ItemSecondArticlePublicBinding secondArticle;

    private HeadLineArticleListItemBinding(final LinearLayout rootView, final Banner banner,
                                           final ConstraintLayout bannerContainer,
                                           final ItemSecondArticlePublicBinding secondArticle) {
        this.rootView = rootView;
        this.banner = banner;
        this.bannerContainer = bannerContainer;
        this.secondArticle = secondArticle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HeadLineArticleListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HeadLineArticleListItemBinding inflate(final LayoutInflater inflater,
                                                         final ViewGroup parent, final boolean attachToParent) {
        // The root is inflated unattached so that bind receives the layout's own root. addView
        // then runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_head_line_article_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HeadLineArticleListItemBinding bind(final View rootView) {
        int id;
        missingId:
        {
            id = R.id.banner_view;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.cl_banner_container;
            ConstraintLayout bannerContainer = rootView.findViewById(id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.layout_second_article_public;
            // Looked up as a plain View because the include is wrapped by its own binding class
            // instead of being exposed directly.
            View secondArticleView = rootView.findViewById(id);
            if (secondArticleView == null) {
                break missingId;
            }
            final ItemSecondArticlePublicBinding secondArticle = ItemSecondArticlePublicBinding.bind(secondArticleView);

            return new HeadLineArticleListItemBinding((LinearLayout) rootView, banner,
                    bannerContainer, secondArticle);
        }
        // For instance, with banner_view missing, the first check breaks at once and the message
        // names banner_view even if later ids are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
