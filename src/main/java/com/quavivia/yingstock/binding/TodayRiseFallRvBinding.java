/*
 * Binds the item_today_rise_fall_rv layout: a ConstraintLayout root, five TextViews and a divider
 * View. inflate builds the tree and hands its root to bind. bind resolves each child by ID and
 * throws on the first one absent, so every public field is set once construction succeeds.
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

/**
 * 今日涨跌
 */
public final class TodayRiseFallRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their IDs: nameText and priceText come from today_name_text and
   * today_price_text, and yesterdayText comes from tv_yesterday.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView riseText;

  @NonNull
  public final TextView yesterdayText;

  @NonNull
  public final TextView fallText;

  @NonNull
  public final View divider;

  private TodayRiseFallRvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView priceText, @NonNull TextView riseText,
      @NonNull TextView yesterdayText, @NonNull TextView fallText, @NonNull View divider) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.riseText = riseText;
    this.yesterdayText = yesterdayText;
    this.fallText = fallText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayRiseFallRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayRiseFallRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item root, which bind casts. Attaching,
    // when asked, needs a non-null parent.
    View root = inflater.inflate(R.layout.item_today_rise_fall_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayRiseFallRvBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in fixed order. A break leaves id at the failing lookup, so only the first
    // missing child is reported.
    missingId: {
      id = R.id.today_name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.today_price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rise_text;
      TextView riseText = rootView.findViewById(id);
      if (riseText == null) {
        break missingId;
      }

      id = R.id.tv_yesterday;
      TextView yesterdayText = rootView.findViewById(id);
      if (yesterdayText == null) {
        break missingId;
      }

      id = R.id.fall_text;
      TextView fallText = rootView.findViewById(id);
      if (fallText == null) {
        break missingId;
      }

      // divider is a plain View, so any view class under this ID passes the lookup.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new TodayRiseFallRvBinding((ConstraintLayout) rootView, nameText, priceText, riseText,
          yesterdayText, fallText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
