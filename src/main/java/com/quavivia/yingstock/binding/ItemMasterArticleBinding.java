/*
 * Wraps the item_master_article layout, whose root is a ConstraintLayout holding two ImageViews
 * and four TextViews. inflate turns the layout into views and calls bind, which looks up each
 * child by id in a fixed order. bind either returns a holder with all six or throws on the first
 * one it cannot find. The public fields are set once in the private constructor, so a holder
 * always refers to the views found during that bind call.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemMasterArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.iv_bg. Field names here do not match the ids, so check bind when renaming
   * either.
   */
  @NonNull
  public final ImageView backgroundView;

  @NonNull
  public final ImageView hotIconView;

  @NonNull
  public final TextView hotTextView;

  @NonNull
  public final TextView recommendDesView;

  @NonNull
  public final TextView masterNameView;

  @NonNull
  public final TextView timeView;

  private ItemMasterArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundView, @NonNull ImageView hotIconView,
      @NonNull TextView hotTextView, @NonNull TextView recommendDesView,
      @NonNull TextView masterNameView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.hotIconView = hotIconView;
    this.hotTextView = hotTextView;
    this.recommendDesView = recommendDesView;
    this.masterNameView = masterNameView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_master_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterArticleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.iv_hot_icon;
      ImageView hotIconView = rootView.findViewById(id);
      if (hotIconView == null) {
        break missingId;
      }

      id = R.id.tv_hot_text;
      TextView hotTextView = rootView.findViewById(id);
      if (hotTextView == null) {
        break missingId;
      }

      id = R.id.tv_recommend_des;
      TextView recommendDesView = rootView.findViewById(id);
      if (recommendDesView == null) {
        break missingId;
      }

      id = R.id.tv_recommend_master_name;
      TextView masterNameView = rootView.findViewById(id);
      if (masterNameView == null) {
        break missingId;
      }

      id = R.id.tv_recommend_time;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a ConstraintLayout.
      return new ItemMasterArticleBinding((ConstraintLayout) rootView, backgroundView, hotIconView,
          hotTextView, recommendDesView, masterNameView, timeView);
    }
    // Example: with tv_recommend_des absent, the first three lookups pass and the fourth breaks
    // out with id = R.id.tv_recommend_des. Its resource name then goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
