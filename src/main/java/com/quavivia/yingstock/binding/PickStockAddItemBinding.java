/*
 * Binds the f_item_pick_stock_add layout: a CardView root holding an add container and an
 * icon-font glyph. inflate builds the tree and hands its root to bind. bind looks up icon_font_add
 * and then layout_add and wraps both with the root. The first missing view aborts binding with its
 * resource name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class PickStockAddItemBinding implements ViewBinding {
  /**
   * Must be a CardView: bind casts the root to it, so a layout whose root is another type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final IconFontTextView iconFontAdd;

  @NonNull
  public final ConstraintLayout layoutAdd;

  private PickStockAddItemBinding(@NonNull CardView rootView,
      @NonNull IconFontTextView iconFontAdd, @NonNull ConstraintLayout layoutAdd) {
    this.rootView = rootView;
    this.iconFontAdd = iconFontAdd;
    this.layoutAdd = layoutAdd;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PickStockAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickStockAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout params sized for that
    // parent. Attachment, if requested, happens below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.f_item_pick_stock_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickStockAddItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      IconFontTextView iconFontAdd = rootView.findViewById(R.id.icon_font_add);
      if (iconFontAdd == null) {
        id = R.id.icon_font_add;
        break missingId;
      }

      // PickStockItemBinding also binds the layout_add id. Each binding searches only from its own
      // root, so the two lookups don't interfere.
      ConstraintLayout layoutAdd = rootView.findViewById(R.id.layout_add);
      if (layoutAdd == null) {
        id = R.id.layout_add;
        break missingId;
      }

      return new PickStockAddItemBinding((CardView) rootView, iconFontAdd, layoutAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
