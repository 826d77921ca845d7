/*
 * Binds a price row with a LinearLayout root that holds an auto-fitting price view and four
 * TextViews. inflate builds the row and calls bind. bind resolves each child by id, treats the
 * root itself as the container, and throws a NullPointerException naming the first missing id.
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

public final class ItemMelonGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, not a separate child, so container and getRoot() return
   * the identical LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * An AutofitTextView from the me.grantland widget library; the view with the latest_price id
   * must be that class for the assignment to succeed.
   */
  @NonNull
  public final AutofitTextView latestPrice;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView tvCutline;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvLastPrice;

  private ItemMelonGoldBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView latestPrice, @NonNull LinearLayout container,
      @NonNull TextView textFirst, @NonNull TextView tvCutline, @NonNull TextView tvLast,
      @NonNull TextView tvLastPrice) {
    this.rootView = rootView;
    this.latestPrice = latestPrice;
    this.container = container;
    this.textFirst = textFirst;
    this.tvCutline = tvCutline;
    this.tvLast = tvLast;
    this.tvLastPrice = tvLastPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMelonGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMelonGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; the optional addView attaches the row
    // afterwards.
    View root = inflater.inflate(R.layout.item_melon_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMelonGoldBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.latest_price;
      AutofitTextView latestPrice = rootView.findViewById(id);
      if (latestPrice == null) {
        break missingId;
      }

      // No lookup is needed because the container is the root itself. The cast runs after
      // latestPrice was found and throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = 2131298416;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.tv_cutline;
      TextView tvCutline = rootView.findViewById(id);
      if (tvCutline == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = rootView.findViewById(id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = rootView.findViewById(id);
      if (tvLastPrice == null) {
        break missingId;
      }

      // Receives the root twice, once as rootView and once as container.
      return new ItemMelonGoldBinding((LinearLayout) rootView, latestPrice, container, textFirst,
          tvCutline, tvLast, tvLastPrice);
    }
    // id still holds whichever lookup broke out of the block, and the message shows its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
