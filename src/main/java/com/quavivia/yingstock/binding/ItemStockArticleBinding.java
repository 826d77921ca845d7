/*
 * Wraps a LinearLayout row that includes another layout and exposes that included part as its own
 * ItemSecondArticlePublicBinding rather than as a raw View. bind finds the included root by
 * layout_second_article_public and passes it to ItemSecondArticlePublicBinding.bind. Lookups
 * inside the include are therefore handled by that nested call.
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

//单个股票文章Item布局
public final class ItemStockArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; the included layout's views are reached through its fields.
   */
  @NonNull
  public final ItemSecondArticlePublicBinding secondArticle;

  private ItemStockArticleBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSecondArticlePublicBinding secondArticle) {
    this.rootView = rootView;
    this.secondArticle = secondArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects only layout params; attachment is done separately when requested.
    View root = inflater.inflate(R.layout.item_stock_article, parent, false);
    // A non-null parent is needed when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockArticleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.layout_second_article_public;
      // Typed as plain View because only its presence is checked here; the nested bind works with
      // it from then on.
      View secondArticle = rootView.findViewById(id);
      if (secondArticle == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged out of this method.
      ItemSecondArticlePublicBinding binding_secondArticle = ItemSecondArticlePublicBinding.bind(secondArticle);

      // The cast requires a LinearLayout root, or it throws ClassCastException after the nested
      // bind has run.
      return new ItemStockArticleBinding((LinearLayout) rootView, binding_secondArticle);
    }
    // Reached only when layout_second_article_public itself is absent, so the message names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
