/*
 * Binds the item_stock_pool_list layout, a LinearLayout row of five TextViews and one
 * AppCompatTextView. inflate builds the tree and calls bind, which resolves the six IDs in order.
 * It constructs the wrapper only if all are present, and otherwise throws, naming the first absent
 * one. Field names differ from their IDs: tvBuyPrice comes from buy_price, tvResult from
 * text_result and tvZdf from zdf_val.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class StockPoolListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyPrice;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvRow3;

  @NonNull
  public final TextView tvRow4;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final AppCompatTextView tvZdf;

  private StockPoolListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBuyPrice,
      @NonNull TextView tvBuyTime, @NonNull TextView tvRow3, @NonNull TextView tvRow4,
      @NonNull TextView tvResult, @NonNull AppCompatTextView tvZdf) {
    this.rootView = rootView;
    this.tvBuyPrice = tvBuyPrice;
    this.tvBuyTime = tvBuyTime;
    this.tvRow3 = tvRow3;
    this.tvRow4 = tvRow4;
    this.tvResult = tvResult;
    this.tvZdf = tvZdf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockPoolListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockPoolListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_stock_pool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockPoolListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.buy_price;
      TextView tvBuyPrice = rootView.findViewById(id);
      if (tvBuyPrice == null) {
        break missingId;
      }

      id = R.id.buy_time;
      TextView tvBuyTime = rootView.findViewById(id);
      if (tvBuyTime == null) {
        break missingId;
      }

      // This ID and the next are literal integers and must match the IDs on the layout's views.
      id = 2131298412;
      TextView tvRow3 = rootView.findViewById(id);
      if (tvRow3 == null) {
        break missingId;
      }

      id = 2131298416;
      TextView tvRow4 = rootView.findViewById(id);
      if (tvRow4 == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.zdf_val;
      // The result is cast to AppCompatTextView, so a view under zdf_val that is not an
      // AppCompatTextView fails this assignment with ClassCastException.
      AppCompatTextView tvZdf = rootView.findViewById(id);
      if (tvZdf == null) {
        break missingId;
      }

      return new StockPoolListItemBinding((LinearLayout) rootView, tvBuyPrice, tvBuyTime, tvRow3,
          tvRow4, tvResult, tvZdf);
    }
    // id holds whichever lookup failed; if buy_price resolves but buy_time does not, the message
    // names buy_time's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
