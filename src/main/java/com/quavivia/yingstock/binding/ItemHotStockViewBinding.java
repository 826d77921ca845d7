/*
 * Binds the item_hot_stock_view layout: a FrameLayout root with one ImageView and three TextViews,
 * all required. Either inflate overload creates the tree and calls bind. bind looks up icon,
 * text_one, text_two and text_three in that order. It returns a holder with all four only when
 * each is found, and otherwise throws for the first one missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemHotStockViewBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final ImageView icon;

  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  private ItemHotStockViewBinding(FrameLayout rootView, ImageView icon, TextView textOne,
      TextView textTwo, TextView textThree) {
    this.rootView = rootView;
    this.icon = icon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotStockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotStockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_hot_stock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotStockViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so the throw after the block reports the exact view that was
    // missing rather than a generic failure.
    missingId: {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      return new ItemHotStockViewBinding((FrameLayout) rootView, icon, textOne, textTwo,
          textThree);
    }
    // getResourceName yields a package:type/name string, or throws Resources.NotFoundException for
    // an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
