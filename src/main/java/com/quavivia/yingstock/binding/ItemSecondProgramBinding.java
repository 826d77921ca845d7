/*
 * Binds the program item layout, whose LinearLayout root contains an included special-article view
 * that is exposed as its own nested binding rather than as a plain View. bind finds that included
 * view by id and hands it to ItemSpecialArticlePublicBinding.bind, so the outer object is only
 * built after the inner binding returns.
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

public final class ItemSecondProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemSpecialArticlePublicBinding specialArticle;

  private ItemSecondProgramBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSpecialArticlePublicBinding specialArticle) {
    this.rootView = rootView;
    this.specialArticle = specialArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_second_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondProgramBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_special_article_public;
      // Looked up as a plain View because the nested binding's bind takes the included view itself
      // as its root.
      View specialArticle = rootView.findViewById(id);
      if (specialArticle == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates straight out of this method, bypassing
      // the missing-id message below.
      ItemSpecialArticlePublicBinding binding_specialArticle = ItemSpecialArticlePublicBinding.bind(specialArticle);

      return new ItemSecondProgramBinding((LinearLayout) rootView, binding_specialArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
