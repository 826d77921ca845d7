/*
 * Wraps the second article item, which embeds a special-article layout under a LinearLayout root.
 * inflate expands the layout unattached and optionally adds it to the parent. bind then finds the
 * embedded layout's root by id and builds a nested binding from it.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemSecondArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a single view, so the embedded layout's children are reached
   * through article's own fields.
   */
  @NonNull
  public final ItemSpecialArticlePublicBinding article;

  private ItemSecondArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSpecialArticlePublicBinding article) {
    this.rootView = rootView;
    this.article = article;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_second_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondArticleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_special_article_public;
      View layoutSpecialArticlePublic = rootView.findViewById(id);
      if (layoutSpecialArticlePublic == null) {
        break missingId;
      }
      // Hands the found view to ItemSpecialArticlePublicBinding.bind, so that class's checks run
      // only after this id is found, and anything it throws propagates out of this bind unchanged.
      ItemSpecialArticlePublicBinding article = ItemSpecialArticlePublicBinding.bind(layoutSpecialArticlePublic);

      return new ItemSecondArticleBinding((LinearLayout) rootView, article);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
