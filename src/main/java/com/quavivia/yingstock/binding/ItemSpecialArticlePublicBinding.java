/*
 * Binds an article row whose root is the custom ItemSpecialArticlePublicLayout and exposes one
 * image and four text views. bind looks up the five children in a set order and returns the
 * binding only if every lookup succeeds. getRoot returns the custom root type, so callers can use
 * that type's members without a cast.
 */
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
import com.quavivia.yingstock.xigua.headline.widget.ItemSpecialArticlePublicLayout;

//特殊文章Item布局
public final class ItemSpecialArticlePublicBinding implements ViewBinding {
  @NonNull
  private final ItemSpecialArticlePublicLayout rootView;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView titleText;

  private ItemSpecialArticlePublicBinding(@NonNull ItemSpecialArticlePublicLayout rootView,
      @NonNull ImageView pictureView, @NonNull TextView descriptionText,
      @NonNull TextView numberText, @NonNull TextView dataText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.pictureView = pictureView;
    this.descriptionText = descriptionText;
    this.numberText = numberText;
    this.dataText = dataText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ItemSpecialArticlePublicLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialArticlePublicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialArticlePublicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params, and the inflater never attaches.
    View root = inflater.inflate(R.layout.item_special_article_public, parent, false);
    // The parent must be non-null when attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialArticlePublicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Order matters for the message. With tv_number and tv_title both absent, the error names
    // tv_number, because it is tried third and tv_title fifth.
    missingId: {
      id = R.id.iv_picture;
      ImageView pictureView = rootView.findViewById(id);
      if (pictureView == null) {
        break missingId;
      }

      // tv_description and tv_title come from com.alrevel.share.R, while the other three IDs come from
      // this app's R. The layout must use the same IDs for each lookup to match.
      id = com.alrevel.share.R.id.tv_description;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView dataText = rootView.findViewById(id);
      if (dataText == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the inflated root to be an ItemSpecialArticlePublicLayout or a subclass;
      // otherwise ClassCastException replaces the missing-view error.
      return new ItemSpecialArticlePublicBinding((ItemSpecialArticlePublicLayout) rootView,
          pictureView, descriptionText, numberText, dataText, titleText);
    }
    // The resource name can come from either R class, depending on which lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
