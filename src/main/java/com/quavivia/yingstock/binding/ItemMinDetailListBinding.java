/*
 * Binds the item_min_detail_list layout, a LinearLayout row with one TextView and two
 * AutofitTextViews from the autofit library. inflate builds the tree and delegates to bind. bind
 * looks up the three ids in order and throws with the name of the first one absent.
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
 * View binding for the {@code item_min_detail_list} layout.
 */
public final class ItemMinDetailListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from detail_price_tv, which must be an AutofitTextView in the layout, or the typed
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final AutofitTextView priceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final AutofitTextView volumeText;

  private ItemMinDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView priceText, @NonNull TextView timeText,
      @NonNull AutofitTextView volumeText) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.timeText = timeText;
    this.volumeText = volumeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives this row's root; the optional attach follows.
    @NonNull View root = inflater.inflate(R.layout.item_min_detail_list, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemMinDetailListBinding.bind(root);
  }

  @NonNull
  public static ItemMinDetailListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failure can name the missing one.
    int id;
    // The order is price, time, volume, so if both time and volume are missing, id stops at
    // detail_time_tv.
    missingId: {
      id = R.id.detail_price_tv;
      AutofitTextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detail_time_tv;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.detail_volume_tv;
      AutofitTextView volumeText = rootView.findViewById(id);
      if (volumeText == null) {
        break missingId;
      }

      // Constructor arguments follow the same price, time, volume order as the fields.
      return new ItemMinDetailListBinding((LinearLayout) rootView, priceText, timeText,
          volumeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
