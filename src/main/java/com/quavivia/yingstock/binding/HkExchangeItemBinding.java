/*
 * Binds the fitem_hk_exchange row, a ConstraintLayout root holding an icon-font view and five
 * TextViews that are looked up by id. inflate inflates the layout and hands its root to bind. bind
 * resolves the children in a fixed order and builds the binding only when every one is found. The
 * root is exposed twice, through getRoot and as the public container field, so callers can reach
 * it either way.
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
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class HkExchangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView iconFont;

  @NonNull
  public final TextView customView;

  @NonNull
  public final TextView enNameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView changeView;

  /**
   * Same object as rootView; it is not looked up by id, so it can never be the view reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout container;

  private HkExchangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconFont, @NonNull TextView customView,
      @NonNull TextView enNameView, @NonNull TextView priceView, @NonNull TextView titleView,
      @NonNull TextView changeView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.iconFont = iconFont;
    this.customView = customView;
    this.enNameView = enNameView;
    this.priceView = priceView;
    this.titleView = titleView;
    this.changeView = changeView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HkExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HkExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fitem_hk_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkExchangeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The check order is ic_icon_font, ife_custom, ife_EN, ife_price, ife_title, ife_zdf, and
      // the first absent one is named; a row missing both ife_price and ife_zdf reports ife_price.
      id = R.id.ic_icon_font;
      IconFontTextView iconFont = rootView.findViewById(id);
      if (iconFont == null) {
        break missingId;
      }

      id = R.id.ife_custom;
      TextView customView = rootView.findViewById(id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.ife_EN;
      TextView enNameView = rootView.findViewById(id);
      if (enNameView == null) {
        break missingId;
      }

      id = R.id.ife_price;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.ife_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.ife_zdf;
      TextView changeView = rootView.findViewById(id);
      if (changeView == null) {
        break missingId;
      }

      // Taken by casting the root, not by findViewById; a root of another type fails here with
      // ClassCastException before the constructor runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new HkExchangeItemBinding((ConstraintLayout) rootView, iconFont, customView,
          enNameView, priceView, titleView, changeView, container);
    }
    // Reached only after a break, when id holds the resource id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
