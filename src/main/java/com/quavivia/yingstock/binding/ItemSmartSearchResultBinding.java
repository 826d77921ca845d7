/*
 * Exposes a search result row: a ConstraintLayout root holding two IconFontTextView children and
 * two plain TextViews. The inflate overloads create item_smart_search_result and pass it to bind.
 * bind resolves the four children one by one and builds the binding only when all four exist.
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

/**
 *搜索结果
 */
public final class ItemSmartSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as IconFontTextView, so the view with icon_view must be that class or a subclass;
   * otherwise the assignment from the generic findViewById throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final IconFontTextView changeIcon;

  private ItemSmartSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView iconView, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull IconFontTextView changeIcon) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.changeIcon = changeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here because the inflater is told not to attach; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_smart_search_result, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // The IDs mix snake case (icon_view) with camel case (nameText, priceText, changeIcon), and
    // each must match the layout exactly. For example, with nameText and changeIcon both missing,
    // the message names nameText.
    missingId: {
      id = R.id.icon_view;
      IconFontTextView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.changeIcon;
      IconFontTextView changeIcon = rootView.findViewById(id);
      if (changeIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException after all
      // lookups have succeeded.
      return new ItemSmartSearchResultBinding((ConstraintLayout) rootView, iconView, nameText,
          priceText, changeIcon);
    }
    // The message carries the full resource name of the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
