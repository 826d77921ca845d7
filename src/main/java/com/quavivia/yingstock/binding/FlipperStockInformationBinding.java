/*
 * Binds the stock information flipper item, a ConstraintLayout root with an icon ImageView and an
 * information TextView. inflate defers to bind, which checks iv_information first and
 * tv_information second, stops at the first one absent with a NullPointerException naming it, and
 * otherwise stores both in final fields.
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

public final class FlipperStockInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by iv_information; it has to be an ImageView or subclass, since a different class at
   * that ID fails the assignment with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView informationIconView;

  @NonNull
  public final TextView informationText;

  private FlipperStockInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView informationIconView, @NonNull TextView informationText) {
    this.rootView = rootView;
    this.informationIconView = informationIconView;
    this.informationText = informationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperStockInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlipperStockInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the root's layout params from its layout_ attributes but is not
    // attached to here; the addView below does that only when asked.
    View root = inflater.inflate(R.layout.item_flipper_stock_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperStockInformationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_information;
      ImageView informationIconView = rootView.findViewById(R.id.iv_information);
      if (informationIconView == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView informationText = rootView.findViewById(R.id.tv_information);
      if (informationText == null) {
        break missingId;
      }

      // Reached after both lookups returned views.
      return new FlipperStockInformationBinding((ConstraintLayout) rootView, informationIconView,
          informationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
