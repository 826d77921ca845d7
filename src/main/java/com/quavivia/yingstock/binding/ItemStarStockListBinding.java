/*
 * Binds a RelativeLayout row with four TextViews: one found by buy_date, the name and price by
 * camel case IDs, and one by zdf_val. Both inflate overloads lead into bind. bind resolves the
 * four children in that order and either returns a fully populated binding or throws, naming the
 * first ID it could not find.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

//自选股列表
public final class ItemStarStockListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the ID buy_date, so the layout must keep that ID.
   */
  @NonNull
  public final TextView buyDateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView zdfText;

  private ItemStarStockListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyDateText, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView zdfText) {
    this.rootView = rootView;
    this.buyDateText = buyDateText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.zdfText = zdfText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStarStockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params, and the inflater does not attach.
    View root = inflater.inflate(R.layout.item_star_stock_list, parent, false);
    // The parent must be non-null for this call when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarStockListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.buy_date;
      TextView buyDateText = rootView.findViewById(id);
      if (buyDateText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      // Checked last: when this is the only missing view, the three earlier lookups succeed and
      // the message names zdf_val.
      id = R.id.zdf_val;
      TextView zdfText = rootView.findViewById(id);
      if (zdfText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root throws ClassCastException.
      return new ItemStarStockListBinding((RelativeLayout) rootView, buyDateText, nameText,
          priceText, zdfText);
    }
    // The failed ID is turned into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
