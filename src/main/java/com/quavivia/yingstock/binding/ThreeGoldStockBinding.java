/*
 * Binds the item_three_gold_stock layout: a ConstraintLayout root with an IconFontTextView, an
 * ImageView, two plain Views and three TextViews. Both inflate overloads create the tree and
 * delegate to bind. bind looks up the seven children by ID in a fixed order and stops at the first
 * one missing, so an instance only exists when all fields are non-null. The fields are final and
 * public, holding direct references into the inflated tree.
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
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class ThreeGoldStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView nameText;

  private ThreeGoldStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconText, @NonNull ImageView iconImage,
      @NonNull View dividerView, @NonNull View lineView, @NonNull TextView priceText,
      @NonNull TextView changeText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.iconText = iconText;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.lineView = lineView;
    this.priceText = priceText;
    this.changeText = changeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeGoldStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeGoldStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_three_gold_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeGoldStockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, icon_text first and name_text last. If, say, icon_image
    // and line_view were both absent, the exception would name icon_image only, because id is
    // overwritten just before each lookup.
    missingId: {
      id = R.id.icon_text;
      // findViewById infers its type from the target variable. A view of another class under this
      // ID therefore throws ClassCastException rather than taking the missing-view path.
      IconFontTextView iconText = rootView.findViewById(id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.change_text;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ThreeGoldStockBinding((ConstraintLayout) rootView, iconText, iconImage,
          dividerView, lineView, priceText, changeText, nameText);
    }
    // Reached only through a break, when id is the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
