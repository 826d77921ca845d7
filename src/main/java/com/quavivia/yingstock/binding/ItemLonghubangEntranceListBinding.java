/*
 * Wraps the item_longhubang_entrance_list layout. inflate builds the view tree and hands it to
 * bind, which finds two StockPriceOrZdfTextView children and two TextViews under a LinearLayout
 * root and keeps them in final fields. Callers either inflate a new row or bind one already
 * inflated, then reach the children through the public fields and the root through getRoot.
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
import com.quavivia.yingstock.xigua.widget.StockPriceOrZdfTextView;

/**
 * 龙虎榜榜单数据
 */
public final class ItemLonghubangEntranceListBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot with the narrower LinearLayout return type so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StockPriceOrZdfTextView firstPriceView;

  @NonNull
  public final StockPriceOrZdfTextView secondPriceView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  private ItemLonghubangEntranceListBinding(@NonNull LinearLayout rootView,
      @NonNull StockPriceOrZdfTextView firstPriceView,
      @NonNull StockPriceOrZdfTextView secondPriceView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstPriceView = firstPriceView;
    this.secondPriceView = secondPriceView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLonghubangEntranceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLonghubangEntranceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build matching layout params for the root. Attaching is done
    // by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_longhubang_entrance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLonghubangEntranceListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.firstPriceView;
      // findViewById casts to the declared type, so a view of another class under this id throws
      // ClassCastException instead of being reported as missing.
      StockPriceOrZdfTextView firstPriceView = rootView.findViewById(id);
      if (firstPriceView == null) {
        break missingId;
      }

      id = R.id.secondPriceView;
      StockPriceOrZdfTextView secondPriceView = rootView.findViewById(id);
      if (secondPriceView == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ItemLonghubangEntranceListBinding((LinearLayout) rootView, firstPriceView,
          secondPriceView, firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
