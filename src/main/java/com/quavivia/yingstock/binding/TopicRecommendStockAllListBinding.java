/*
 * Binds the item_topic_recommend_stock_all_list layout: a LinearLayout root containing a
 * ConstraintLayout, two ImageViews, two TextViews and two StockPriceOrZdfTextViews. inflate
 * creates the tree and hands its root to bind. bind resolves the seven children by ID in order and
 * throws on the first one absent. Every public field is a final, non-null reference into the
 * inflated tree.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

/**
 * 话题推荐股票全部列表
 */
public final class TopicRecommendStockAllListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a real child found under contentLayout, unlike the root-aliased field of the same name
   * in TodayStockBinding.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final StockPriceOrZdfTextView priceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final StockPriceOrZdfTextView zdfText;

  private TopicRecommendStockAllListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull StockPriceOrZdfTextView priceText,
      @NonNull TextView nameText, @NonNull TextView codeText,
      @NonNull StockPriceOrZdfTextView zdfText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.priceText = priceText;
    this.nameText = nameText;
    this.codeText = codeText;
    this.zdfText = zdfText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicRecommendStockAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopicRecommendStockAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the item root for bind. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_topic_recommend_stock_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopicRecommendStockAllListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order follows the fields. For a root missing both leftImage and nameText, the
      // exception names leftImage, the earlier one.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.leftImage;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.rightImage;
      ImageView rightImage = rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      // priceText and zdfText come from recommendPriceText and recommendZdfText rather than from
      // priceText and zdfText IDs. Layouts that use only the plain IDs therefore fail to bind
      // here.
      id = R.id.recommendPriceText;
      StockPriceOrZdfTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.codeText;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.recommendZdfText;
      StockPriceOrZdfTextView zdfText = rootView.findViewById(id);
      if (zdfText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the given view is a LinearLayout.
      return new TopicRecommendStockAllListBinding((LinearLayout) rootView, contentLayout,
          leftImage, rightImage, priceText, nameText, codeText, zdfText);
    }
    // Reached only via break. getResourceName turns id into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
