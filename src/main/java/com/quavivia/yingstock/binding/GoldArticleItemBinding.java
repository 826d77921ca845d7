/*
 * Binds the item_gold_article layout, whose only required piece is an included subtree that is
 * itself wrapped in ItemSecondArticlePublicBinding. inflate builds the tree and calls bind, which
 * finds the include by id and passes it on to that nested bind.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class GoldArticleItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A nested binding, not a view; the article views are reached through its fields.
     */
    public final ItemSecondArticlePublicBinding secondArticle;

    private GoldArticleItemBinding(final LinearLayout rootView,
                                   final ItemSecondArticlePublicBinding secondArticle) {
        this.rootView = rootView;
        this.secondArticle = secondArticle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static GoldArticleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GoldArticleItemBinding inflate(final LayoutInflater inflater,
                                                 final ViewGroup parent, final boolean attachToParent) {
        // Attaching is left to the addView below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_gold_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static GoldArticleItemBinding bind(final View rootView) {
        int id;
        missingId:
        {
            id = R.id.layout_second_article_public;
            View secondArticleView = rootView.findViewById(id);
            if (secondArticleView == null) {
                break missingId;
            }
            // Only the include's own presence is checked in this method. The views inside it are
            // left to ItemSecondArticlePublicBinding.bind.
            final ItemSecondArticlePublicBinding secondArticle = ItemSecondArticlePublicBinding.bind(secondArticleView);

            return new GoldArticleItemBinding((LinearLayout) rootView, secondArticle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
