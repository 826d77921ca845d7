/*
 * Binds fragment_melon_gold_quote, a RelativeLayout root holding an image, a nested RelativeLayout
 * card, two TextViews and a RecyclerView. The inflate overloads create the tree and call bind.
 * bind resolves each id in a fixed order. It either returns a binding holding all five views or
 * throws with the resource name of the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class MelonGoldQuoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlGrayCard;

  @NonNull
  public final RecyclerView todaySelectStockRv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView19;

  /**
   * Parameters run in lookup order, which differs from the field declarations, where
   * todaySelectStockRv comes third. The two TextView parameters sit side by side, so swapping them
   * would still compile.
   */
  private MelonGoldQuoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout rlGrayCard, @NonNull TextView textView,
      @NonNull TextView textView19, @NonNull RecyclerView todaySelectStockRv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rlGrayCard = rlGrayCard;
    this.textView = textView;
    this.textView19 = textView19;
    this.todaySelectStockRv = todaySelectStockRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MelonGoldQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MelonGoldQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_melon_gold_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MelonGoldQuoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_gray_card;
      // rl_gray_card is assigned to a RelativeLayout, so changing that element to another layout
      // class makes this assignment throw ClassCastException.
      RelativeLayout rlGrayCard = rootView.findViewById(R.id.rl_gray_card);
      if (rlGrayCard == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = rootView.findViewById(R.id.textView19);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.today_select_stock_rv;
      RecyclerView todaySelectStockRv = rootView.findViewById(R.id.today_select_stock_rv);
      if (todaySelectStockRv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new MelonGoldQuoteBinding((RelativeLayout) rootView, imageView, rlGrayCard, textView,
          textView19, todaySelectStockRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
