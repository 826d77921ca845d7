/*
 * Binds the item_today_stock layout: a LinearLayout root with an AutofitTextView and two
 * TextViews. inflate creates the tree and delegates to bind, which resolves the three children by
 * ID and throws on the first one absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavivia.yingstock.R;

import me.grantland.widget.AutofitTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * 今日股
 */
public final class TodayStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutofitTextView latestPriceText;

  /**
   * This is not a child view: bind sets it to the root itself, so contentLayout and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView cutLineText;

  private TodayStockBinding(@NonNull LinearLayout rootView,
      @NonNull AutofitTextView latestPriceText, @NonNull LinearLayout contentLayout,
      @NonNull TextView priceText, @NonNull TextView cutLineText) {
    this.rootView = rootView;
    this.latestPriceText = latestPriceText;
    this.contentLayout = contentLayout;
    this.priceText = priceText;
    this.cutLineText = cutLineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodayStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodayStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the root that bind expects. Attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_today_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodayStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // latest_price must resolve to an AutofitTextView. A view of another class under it throws
      // ClassCastException instead of the missing-view error.
      id = R.id.latest_price;
      AutofitTextView latestPriceText = rootView.findViewById(id);
      if (latestPriceText == null) {
        break missingId;
      }

      // The cast happens between lookups. A root that is not a LinearLayout fails with
      // ClassCastException only after latest_price was found; if latest_price is missing, the
      // missing-view exception is raised first.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_cutline;
      TextView cutLineText = rootView.findViewById(id);
      if (cutLineText == null) {
        break missingId;
      }

      return new TodayStockBinding((LinearLayout) rootView, latestPriceText, contentLayout,
          priceText, cutLineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
