/*
 * Binds the item_home_topic_big_picture layout. inflate builds the view tree and passes it to
 * bind. bind looks up seven required children by id and, only if all are found, wraps them with
 * the FrameLayout root in one holder. Both inflate overloads end in bind, so every instance has
 * non-null public fields. A layout lacking any of the ids makes bind throw instead of returning.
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
import com.quavivia.yingstock.xigua.component.TopicListStockComponent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemHomeTopicBigPictureBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to FrameLayout so
   * callers need no cast.
   */
  private final FrameLayout rootView;

  public final TopicListStockComponent stockOne;

  public final TopicListStockComponent stockTwo;

  public final ImageView topicHeat;

  public final LinearLayout stockContainer;

  public final QMUIRadiusImageView background;

  public final TextView description;

  public final TextView title;

  /**
   * Private so instances come only from bind, which has already checked each argument for null.
   */
  private ItemHomeTopicBigPictureBinding(FrameLayout rootView, TopicListStockComponent stockOne,
      TopicListStockComponent stockTwo, ImageView topicHeat, LinearLayout stockContainer,
      QMUIRadiusImageView background, TextView description, TextView title) {
    this.rootView = rootView;
    this.stockOne = stockOne;
    this.stockTwo = stockTwo;
    this.topicHeat = topicHeat;
    this.stockContainer = stockContainer;
    this.background = background;
    this.description = description;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopicBigPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopicBigPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent without adding it, and the add is done by hand below. With attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_topic_big_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopicBigPictureBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and breaks out of the block, id
    // still holds the missing id and the error names it.
    int id;
    missingId: {
      id = R.id.cp_stock_one;
      TopicListStockComponent stockOne = rootView.findViewById(id);
      if (stockOne == null) {
        break missingId;
      }

      id = R.id.cp_stock_two;
      TopicListStockComponent stockTwo = rootView.findViewById(id);
      if (stockTwo == null) {
        break missingId;
      }

      id = R.id.iv_topic_heat;
      ImageView topicHeat = rootView.findViewById(id);
      if (topicHeat == null) {
        break missingId;
      }

      id = R.id.ll_stock_container;
      LinearLayout stockContainer = rootView.findViewById(id);
      if (stockContainer == null) {
        break missingId;
      }

      id = R.id.qmiv_bg;
      QMUIRadiusImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // These two ids come from com.alrevel.share.R, not this module's R.
      id = com.alrevel.share.R.id.tv_description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a FrameLayout fails here with
      // ClassCastException.
      return new ItemHomeTopicBigPictureBinding((FrameLayout) rootView, stockOne, stockTwo,
          topicHeat, stockContainer, background, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
