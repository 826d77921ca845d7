/*
 * Holds typed references to the five child views of the item_select_stock_list row so callers can
 * fill them without repeated lookups. Both inflate overloads end in bind, which finds each child
 * by id inside the given root and passes them to the private constructor. The final fields are set
 * once and never change. A missing child, or a root that is not a LinearLayout, stops construction
 * with an exception.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

public final class ItemSelectStockListBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final TextView latestPrice;

  public final TextView selectTime;

  public final TextView textView3;

  public final TextView textView4;

  public final AutofitTextView zdfVal;

  private ItemSelectStockListBinding(LinearLayout rootView, TextView latestPrice,
      TextView selectTime, TextView textView3, TextView textView4, AutofitTextView zdfVal) {
    this.rootView = rootView;
    this.latestPrice = latestPrice;
    this.selectTime = selectTime;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.zdfVal = zdfVal;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelectStockListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectStockListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false here and the view is added afterwards, so parent only supplies layout
    // params; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.item_select_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectStockListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, and id still holds the
    // missing view's id for the message below.
    missingId: {
      id = R.id.latest_price;
      TextView latestPrice = rootView.findViewById(id);
      if (latestPrice == null) {
        break missingId;
      }

      id = R.id.select_time;
      TextView selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.zdf_val;
      AutofitTextView zdfVal = rootView.findViewById(id);
      if (zdfVal == null) {
        break missingId;
      }

      return new ItemSelectStockListBinding((LinearLayout) rootView, latestPrice, selectTime,
          textView3, textView4, zdfVal);
    }
    // Only the first absent view in lookup order is reported: with select_time and zdf_val both
    // missing, the message names select_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
