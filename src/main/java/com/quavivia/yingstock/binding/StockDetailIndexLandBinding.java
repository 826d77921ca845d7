/*
 * Inflates or wraps stock_detail_index_land, whose root is a TableLayout, and holds four TextViews
 * from it. bind looks up h_amount_tv, h_open_price_tv, h_pre_close_tv and h_volume_tv in that
 * order. It throws a NullPointerException naming the first one missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;

public final class StockDetailIndexLandBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as TableLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView hAmountTv;

  @NonNull
  public final TextView hOpenPriceTv;

  @NonNull
  public final TextView hPreCloseTv;

  @NonNull
  public final TextView hVolumeTv;

  /**
   * The same object as the root, assigned by the cast in bind.
   */
  @NonNull
  public final TableLayout layout;

  /**
   * layout comes last here, after the four text views, which matches the call in bind.
   */
  private StockDetailIndexLandBinding(@NonNull TableLayout rootView, @NonNull TextView hAmountTv,
      @NonNull TextView hOpenPriceTv, @NonNull TextView hPreCloseTv, @NonNull TextView hVolumeTv,
      @NonNull TableLayout layout) {
    this.rootView = rootView;
    this.hAmountTv = hAmountTv;
    this.hOpenPriceTv = hOpenPriceTv;
    this.hPreCloseTv = hPreCloseTv;
    this.hVolumeTv = hVolumeTv;
    this.layout = layout;
  }


  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockDetailIndexLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockDetailIndexLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the TableLayout root instead of parent. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.stock_detail_index_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if h_pre_close_tv and h_volume_tv are both absent, the first two lookups pass and
   * id is R.id.h_pre_close_tv at the break. Only that name is reported.
   */
  @NonNull
  public static StockDetailIndexLandBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.h_amount_tv;
      TextView hAmountTv = rootView.findViewById(id);
      if (hAmountTv == null) {
        break missingId;
      }

      id = R.id.h_open_price_tv;
      TextView hOpenPriceTv = rootView.findViewById(id);
      if (hOpenPriceTv == null) {
        break missingId;
      }

      id = R.id.h_pre_close_tv;
      TextView hPreCloseTv = rootView.findViewById(id);
      if (hPreCloseTv == null) {
        break missingId;
      }

      id = R.id.h_volume_tv;
      TextView hVolumeTv = rootView.findViewById(id);
      if (hVolumeTv == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if it is not a TableLayout,
      // even when all four text views exist.
      TableLayout layout = (TableLayout) rootView;

      return new StockDetailIndexLandBinding((TableLayout) rootView, hAmountTv, hOpenPriceTv,
          hPreCloseTv, hVolumeTv, layout);
    }
    // getResourceName gives a package:type/entry string for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
