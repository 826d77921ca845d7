/*
 * Binds the item_new_master_article_list layout, whose LinearLayout root contains an included
 * sub-layout with id layout_master_article_public. bind finds that view and passes it to
 * ItemMasterArticlePublicBinding.bind. It stores the nested binding rather than the raw view, so
 * callers reach the included views through publicArticle.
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

/**
 * View binding for the {@code item_new_master_article_list} layout.
 */
public final class ItemNewMasterArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built from the view found by layout_master_article_public, not a View itself.
   */
  @NonNull
  public final ItemMasterArticlePublicBinding publicArticle;

  private ItemNewMasterArticleListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemMasterArticlePublicBinding publicArticle) {
    this.rootView = rootView;
    this.publicArticle = publicArticle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewMasterArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMasterArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.item_new_master_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemNewMasterArticleListBinding.bind(root);
  }

  @NonNull
  public static ItemNewMasterArticleListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    missingId: {
      id = R.id.layout_master_article_public;
      // Found as a plain View and handed only to the nested binding's bind.
      View publicArticle = rootView.findViewById(id);
      if (publicArticle == null) {
        break missingId;
      }
      // Runs only after the include is found. A missing include takes the break path and names
      // layout_master_article_public.
      ItemMasterArticlePublicBinding binding_publicArticle = ItemMasterArticlePublicBinding.bind(publicArticle);

      // The root must be a LinearLayout for this cast.
      return new ItemNewMasterArticleListBinding((LinearLayout) rootView, binding_publicArticle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
