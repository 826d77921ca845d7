/*
 * Binds the item_mingxi layout, a LinearLayout row, to two AutofitTextViews (volumeText,
 * priceText) and one TextView (secondaryText). bind resolves tv_liang, tv_price and tv_time in
 * that order and builds the binding only when all three exist; otherwise it throws with the first
 * missing id's name.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

/**
 * View binding for the {@code item_mingxi} layout.
 */
public final class ItemMingxiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView priceText;
  @NonNull
  public final AutofitTextView volumeText;

  @NonNull
  public final TextView secondaryText;

  /**
   * Parameters run volume then price, the reverse of the field declarations. Callers must pass
   * them in this order, as bind does, or the two fields swap with no error, since both share a
   * type.
   */
  private ItemMingxiBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView volumeText, @NonNull AutofitTextView priceText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.volumeText = volumeText;
    this.priceText = priceText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMingxiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMingxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.item_mingxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMingxiBinding.bind(root);
  }

  @NonNull
  public static ItemMingxiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    missingId: {
      // tv_liang feeds volumeText, not priceText. The pairing matters because both are
      // AutofitTextView, so a swap would still compile.
      id = R.id.tv_liang;
      AutofitTextView volumeText = rootView.findViewById(id);
      if (volumeText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AutofitTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // secondaryText is taken from tv_time.
      id = R.id.tv_time;
      TextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      // Argument order matches the constructor: volume before price.
      return new ItemMingxiBinding((LinearLayout) rootView, volumeText, priceText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
