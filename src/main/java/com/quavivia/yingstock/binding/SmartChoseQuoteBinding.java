/*
 * Binds the fragment_smart_chose_quote layout: a RelativeLayout root with an ImageView, a gray
 * card RelativeLayout, two TextViews and a RecyclerView. inflate always ends in bind. bind either
 * returns a binding whose five children are all non-null or throws an exception naming the first
 * missing id.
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

public final class SmartChoseQuoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout grayCardLayout;

  @NonNull
  public final TextView textView;

  /**
   * infoTextView is bound to the id textView19, not to a name matching the field, so a renamed
   * layout id must also be updated in bind.
   */
  @NonNull
  public final TextView infoTextView;

  /**
   * The RecyclerView is stored as found; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView todaySelectStockList;

  private SmartChoseQuoteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout grayCardLayout, @NonNull TextView textView,
      @NonNull TextView infoTextView, @NonNull RecyclerView todaySelectStockList) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.grayCardLayout = grayCardLayout;
    this.textView = textView;
    this.infoTextView = infoTextView;
    this.todaySelectStockList = todaySelectStockList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChoseQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChoseQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root's type is fixed by the layout file, and bind casts it to RelativeLayout
    // below.
    View root = inflater.inflate(R.layout.fragment_smart_chose_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChoseQuoteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rl_gray_card;
      RelativeLayout grayCardLayout = rootView.findViewById(id);
      if (grayCardLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView infoTextView = rootView.findViewById(id);
      if (infoTextView == null) {
        break missingId;
      }

      // This is the last lookup in the chain, so this id is reported only when the other four
      // views were all found.
      id = R.id.today_select_stock_rv;
      RecyclerView todaySelectStockList = rootView.findViewById(id);
      if (todaySelectStockList == null) {
        break missingId;
      }

      return new SmartChoseQuoteBinding((RelativeLayout) rootView, imageView, grayCardLayout,
          textView, infoTextView, todaySelectStockList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
