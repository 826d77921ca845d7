/*
 * Binds the component_topic_recommend_stock_list layout: three images, a RecyclerView and a text
 * view inside a LinearLayout root. Both inflate overloads go through bind, which checks each ID in
 * turn and throws a NullPointerException naming the first one absent. The root is exposed both as
 * rootView and as layoutContent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class TopicRecommendStockListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ImageView thirdImage;

  /**
   * This is the same object as the root: bind assigns it from rootView rather than finding it by
   * ID.
   */
  public final LinearLayout layoutContent;

  public final RecyclerView recyclerView;

  public final TextView textView;

  private TopicRecommendStockListBinding(LinearLayout rootView, ImageView firstImage,
      ImageView secondImage, ImageView thirdImage, LinearLayout layoutContent,
      RecyclerView recyclerView, TextView textView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TopicRecommendStockListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TopicRecommendStockListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached so parent only supplies layout params. With attachToParent
    // true it is added below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.component_topic_recommend_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TopicRecommendStockListBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      // The root is cast between the image lookups and the list lookup. A non-LinearLayout root
      // therefore throws ClassCastException only after all three images were found.
      LinearLayout layoutContent = (LinearLayout) rootView;

      // The field is named recyclerView but the ID looked up is recycler_stock_list. A change to
      // the layout ID must be made on this line, not by renaming the field.
      id = R.id.recycler_stock_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This ID is camel-case textView, unlike the snake_case IDs above; it has to match the
      // layout exactly.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new TopicRecommendStockListBinding((LinearLayout) rootView, firstImage, secondImage,
          thirdImage, layoutContent, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
