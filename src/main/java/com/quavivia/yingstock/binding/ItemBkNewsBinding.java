/*
 * Maps the item_bk_news layout to typed fields: a ConstraintLayout root, an inner ConstraintLayout
 * and five TextViews. inflate builds the tree and passes the root to bind. bind finds the six
 * children in order. It throws on the first one that is absent, and only a complete lookup
 * produces a binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemBkNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView newsTime;

  @NonNull
  public final TextView newsSource;

  @NonNull
  public final TextView newsContent;

  @NonNull
  public final TextView title;

  private ItemBkNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView newsTitle,
      @NonNull TextView newsTime, @NonNull TextView newsSource, @NonNull TextView newsContent,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.newsTitle = newsTitle;
    this.newsTime = newsTime;
    this.newsSource = newsSource;
    this.newsContent = newsContent;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBkNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBkNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root instead of parent, since attachToRoot is false. The optional
    // attach follows.
    View root = inflater.inflate(R.layout.item_bk_news, parent, false);
    // Requires a non-null parent when true, because addView is called on it with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBkNewsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // Numeric literal id; nothing at build time checks it against the layout.
      id = 2131299260;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      // The same literal is looked up for stockVolume in ItemAllHotStockBinding, so both layouts
      // must carry a TextView with this id.
      id = 2131299299;
      TextView newsTime = rootView.findViewById(id);
      if (newsTime == null) {
        break missingId;
      }

      id = R.id.tv_news_source;
      TextView newsSource = rootView.findViewById(id);
      if (newsSource == null) {
        break missingId;
      }

      // The same literal is used for messageTime in ItemChatGroupListBinding.
      id = 2131299355;
      TextView newsContent = rootView.findViewById(id);
      if (newsContent == null) {
        break missingId;
      }

      // Id from the com.alrevel.share R class; the layout must use that id for the title view.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of item_bk_news.
      return new ItemBkNewsBinding((ConstraintLayout) rootView, contentLayout, newsTitle, newsTime,
          newsSource, newsContent, title);
    }
    // Reached only after a break. The resource name of the failing id makes the exception point at
    // the child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
