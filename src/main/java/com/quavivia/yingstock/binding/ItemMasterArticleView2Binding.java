/*
 * Wraps the item_master_article_view2 layout: a LinearLayout root with five TextViews, an
 * ImageView and two FrameLayouts. inflate builds the layout and passes it to bind, which resolves
 * the eight children by id in a fixed order. It builds the holder only when all are present;
 * otherwise it throws with the first missing id's name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemMasterArticleView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleDescView;

  @NonNull
  public final TextView articleNameView;

  @NonNull
  public final TextView categoryView;

  /**
   * Bound from R.id.image01, with imageLayout from the separate layout_image id. Both are searched
   * from the root, so nesting between them is not checked.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * directionLayout (layout_direction) and directionView (text_direction) are separate lookups.
   * Removing either id from the layout makes bind throw even if the other remains.
   */
  @NonNull
  public final FrameLayout directionLayout;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TextView directionView;

  @NonNull
  public final TextView timeView;

  private ItemMasterArticleView2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView articleDescView, @NonNull TextView articleNameView,
      @NonNull TextView categoryView, @NonNull ImageView imageView,
      @NonNull FrameLayout directionLayout, @NonNull FrameLayout imageLayout,
      @NonNull TextView directionView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.articleDescView = articleDescView;
    this.articleNameView = articleNameView;
    this.categoryView = categoryView;
    this.imageView = imageView;
    this.directionLayout = directionLayout;
    this.imageLayout = imageLayout;
    this.directionView = directionView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterArticleView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterArticleView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout's own root rather than parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_master_article_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterArticleView2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Example: if article_desc is absent, this first lookup breaks out at once and no later ids
      // are checked, so the message names only article_desc.
      id = R.id.article_desc;
      TextView articleDescView = rootView.findViewById(id);
      if (articleDescView == null) {
        break missingId;
      }

      id = R.id.article_name;
      TextView articleNameView = rootView.findViewById(id);
      if (articleNameView == null) {
        break missingId;
      }

      // category_tv and time_tv are the same ids bound in ItemMasterAudioView2Binding. Because
      // findViewById searches only this root's tree, the two layouts do not interfere.
      id = R.id.category_tv;
      TextView categoryView = rootView.findViewById(id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.image01;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_direction;
      FrameLayout directionLayout = rootView.findViewById(id);
      if (directionLayout == null) {
        break missingId;
      }

      id = R.id.layout_image;
      FrameLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.text_direction;
      TextView directionView = rootView.findViewById(id);
      if (directionView == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException after all lookups pass.
      return new ItemMasterArticleView2Binding((LinearLayout) rootView, articleDescView,
          articleNameView, categoryView, imageView, directionLayout, imageLayout, directionView,
          timeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
