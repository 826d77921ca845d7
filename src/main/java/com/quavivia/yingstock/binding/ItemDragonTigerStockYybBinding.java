/*
 * Binds the item_rv_dragon_tiger_stock_yyb layout, a row with a name, buy and sell values and a
 * percentage, to typed fields. inflate creates the tree and bind finds the four text views in
 * order, throwing with the first missing id's name. Otherwise it returns an object with fixed
 * references.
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

@SuppressWarnings("all")
public final class ItemDragonTigerStockYybBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id tv_yyb_mai, so that id, not the field name, links this field to
   * the layout.
   */
  @NonNull
  public final TextView tvYybBuy;

  @NonNull
  public final TextView tvYybName;

  @NonNull
  public final TextView tvYybPercent;

  @NonNull
  public final TextView tvYybSell;

  private ItemDragonTigerStockYybBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvYybBuy, @NonNull TextView tvYybName, @NonNull TextView tvYybPercent,
      @NonNull TextView tvYybSell) {
    this.rootView = rootView;
    this.tvYybBuy = tvYybBuy;
    this.tvYybName = tvYybName;
    this.tvYybPercent = tvYybPercent;
    this.tvYybSell = tvYybSell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDragonTigerStockYybBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDragonTigerStockYybBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only layout params. It is attached by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_dragon_tiger_stock_yyb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDragonTigerStockYybBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any lookup that returns null breaks out past the return to the error code after the block.
    missingId: {
      id = R.id.tv_yyb_mai;
      TextView tvYybBuy = rootView.findViewById(id);
      if (tvYybBuy == null) {
        break missingId;
      }

      id = R.id.tv_yyb_name;
      TextView tvYybName = rootView.findViewById(id);
      if (tvYybName == null) {
        break missingId;
      }

      id = R.id.tv_yyb_percent;
      TextView tvYybPercent = rootView.findViewById(id);
      if (tvYybPercent == null) {
        break missingId;
      }

      id = R.id.tv_yyb_sell;
      TextView tvYybSell = rootView.findViewById(id);
      if (tvYybSell == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException here.
      return new ItemDragonTigerStockYybBinding((ConstraintLayout) rootView, tvYybBuy, tvYybName,
          tvYybPercent, tvYybSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the failed id's full name, for example one ending in id/tv_yyb_sell
    // when that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
