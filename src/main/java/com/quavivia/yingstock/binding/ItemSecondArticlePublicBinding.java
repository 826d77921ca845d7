package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.headline.widget.ItemSecondArticlePublicLayout;

public final class ItemSecondArticlePublicBinding implements ViewBinding {
  @NonNull
  private final ItemSecondArticlePublicLayout rootView;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView detail;

  @NonNull
  public final TextView title;

  private ItemSecondArticlePublicBinding(@NonNull ItemSecondArticlePublicLayout rootView,
      @NonNull ImageView picture, @NonNull TextView description, @NonNull TextView number,
      @NonNull TextView detail, @NonNull TextView title) {
    this.rootView = rootView;
    this.picture = picture;
    this.description = description;
    this.number = number;
    this.detail = detail;
    this.title = title;
  }

  @Override
  @NonNull
  public ItemSecondArticlePublicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondArticlePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondArticlePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attach flag keeps the inflater from adding the view itself; addView below does
    // that only on request, and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.item_second_article_public, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondArticlePublicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run picture, description, number, detail, title; if both number and title were
      // absent, only tv_number would be named, since the block exits at the first null.
      id = R.id.iv_picture;
      ImageView picture = rootView.findViewById(id);
      if (picture == null) {
        break missingId;
      }

      // This id and tv_title come from com.alrevel.share.R, not this module's R, so both must stay
      // defined there.
      id = com.alrevel.share.R.id.tv_description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be an ItemSecondArticlePublicLayout; any other root type
      // raises ClassCastException here even when every child was found.
      return new ItemSecondArticlePublicBinding((ItemSecondArticlePublicLayout) rootView, picture,
          description, number, detail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
