/*
 * Binds item_recommend_second, whose only bound content is a nested subtree wrapped by
 * ItemSecondArticlePublicBinding. bind finds that subtree's root by ID and passes it to the nested
 * class's bind. Callers then reach the nested views through articlePublic.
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

public final class RecommendSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * This field is a binding object, not a View; the views inside it are reached through its own
   * fields.
   */
  @NonNull
  public final ItemSecondArticlePublicBinding articlePublic;

  private RecommendSecondBinding(@NonNull LinearLayout root,
      @NonNull ItemSecondArticlePublicBinding articlePublic) {
    this.root = root;
    this.articlePublic = articlePublic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendSecondBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_second_article_public;
      View articlePublic = rootView.findViewById(id);
      if (articlePublic == null) {
        break missingId;
      }
      // Only the subtree's presence is checked here. Any exception thrown by the nested bind
      // passes straight out of this method, without the message built below.
      ItemSecondArticlePublicBinding binding_articlePublic = ItemSecondArticlePublicBinding.bind(articlePublic);

      // The root must be a LinearLayout for this cast.
      return new RecommendSecondBinding((LinearLayout) rootView, binding_articlePublic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
