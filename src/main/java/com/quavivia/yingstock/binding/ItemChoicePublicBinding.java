/*
 * Binds the item_choice_public layout: a LinearLayout root that contains one included
 * item_choice_article_public subtree. bind finds the include's root by id and hands it to
 * ItemChoiceArticlePublicBinding.bind. The outer binding therefore exposes the inner binding as a
 * field instead of the inner views directly.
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

public final class ItemChoicePublicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemChoiceArticlePublicBinding itemChoiceArticlePublic;

  private ItemChoicePublicBinding(@NonNull LinearLayout rootView,
      @NonNull ItemChoiceArticlePublicBinding itemChoiceArticlePublic) {
    this.rootView = rootView;
    this.itemChoiceArticlePublic = itemChoiceArticlePublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoicePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoicePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the outer root is returned and bound. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_choice_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoicePublicBinding bind(@NonNull View rootView) {
    // Look up the included layout and bind it; a missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_choice_article_public;
      View itemChoiceArticlePublic = rootView.findViewById(id);
      if (itemChoiceArticlePublic == null) {
        break missingId;
      }
      // The nested bind runs its own eleven lookups and throws its own exception if one is
      // missing. The error can therefore name an inner id even though the include itself was
      // found.
      ItemChoiceArticlePublicBinding binding_itemChoiceArticlePublic = ItemChoiceArticlePublicBinding.bind(itemChoiceArticlePublic);

      // The root cast needs a LinearLayout at the top of item_choice_public.
      return new ItemChoicePublicBinding((LinearLayout) rootView, binding_itemChoiceArticlePublic);
    }
    // Reached only when the include root itself is missing, so the message names
    // item_choice_article_public.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
