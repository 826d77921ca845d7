/*
 * Binds the item_latest_position_list layout, a LinearLayout root with six TextViews, to typed
 * fields. The inflate overloads build the tree and pass its root to bind. bind looks up buy_price,
 * buy_time, tv_buy_number, tv_buy_rate, stop_pl and zdf_val in that order and throws on the first
 * missing id.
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

/**
 * Fields are declared in a different order from the constructor's parameters, so assignments must
 * be matched by name, not by position.
 */
public final class ItemLatestPositionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyPrice;

  @NonNull
  public final TextView buyTime;

  @NonNull
  public final TextView stopPl;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvBuyRate;

  @NonNull
  public final TextView zdfVal;

  /**
   * Parameter order follows the lookup order in bind, with tvBuyNumber and tvBuyRate before
   * stopPl; all six are TextViews, so a reordering would compile and swap displayed values.
   */
  private ItemLatestPositionListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyPrice, @NonNull TextView buyTime,
      @NonNull TextView tvBuyNumber, @NonNull TextView tvBuyRate,
      @NonNull TextView stopPl, @NonNull TextView zdfVal) {
    this.rootView = rootView;
    this.buyPrice = buyPrice;
    this.buyTime = buyTime;
    this.tvBuyNumber = tvBuyNumber;
    this.tvBuyRate = tvBuyRate;
    this.stopPl = stopPl;
    this.zdfVal = zdfVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestPositionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's own root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_latest_position_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestPositionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buy_price;
      // Each assignment narrows the found view to TextView, so a view of another class under this
      // id throws ClassCastException instead of being reported missing.
      TextView buyPrice = rootView.findViewById(id);
      if (buyPrice == null) {
        break missingId;
      }

      id = R.id.buy_time;
      TextView buyTime = rootView.findViewById(id);
      if (buyTime == null) {
        break missingId;
      }

      id = R.id.tv_buy_number;
      TextView tvBuyNumber = rootView.findViewById(id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_buy_rate;
      TextView tvBuyRate = rootView.findViewById(id);
      if (tvBuyRate == null) {
        break missingId;
      }

      id = R.id.stop_pl;
      TextView stopPl = rootView.findViewById(id);
      if (stopPl == null) {
        break missingId;
      }

      id = R.id.zdf_val;
      TextView zdfVal = rootView.findViewById(id);
      if (zdfVal == null) {
        break missingId;
      }

      // Arguments are passed in constructor order, which is lookup order rather than field
      // declaration order.
      return new ItemLatestPositionListBinding((LinearLayout) rootView, buyPrice, buyTime,
          tvBuyNumber, tvBuyRate, stopPl, zdfVal);
    }
    // For example, if stop_pl is absent, the four earlier lookups succeed, id holds R.id.stop_pl,
    // zdf_val is never searched, and the message ends with id/stop_pl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
