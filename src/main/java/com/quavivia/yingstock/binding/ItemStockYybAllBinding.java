/*
 * Wraps a stock row layout whose ConstraintLayout root holds two RecyclerViews, eighteen TextViews
 * and four plain Views. inflate expands the layout unattached, adds it to the parent only when
 * attachToParent is true, and passes the root to bind. bind runs twenty-four lookups in field
 * order and builds the binding only if all succeed; otherwise it throws a NullPointerException
 * naming the first missing id. No adapter, text or listener is set here, so callers fill every
 * view after binding.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ItemStockYybAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind sets no adapter or layout manager on either list; both come back exactly as the layout
   * declares them.
   */
  @NonNull
  public final RecyclerView rvYybMai;

  @NonNull
  public final RecyclerView rvYybSell;

  @NonNull
  public final TextView tvCje;

  @NonNull
  public final TextView tvCjeDesc;

  @NonNull
  public final TextView tvCjePrice;

  @NonNull
  public final TextView tvCjePriceDesc;

  @NonNull
  public final TextView tvJmr;

  @NonNull
  public final TextView tvJmrDesc;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLastPriceDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReasonDesc;

  @NonNull
  public final TextView tvTotalMai;

  @NonNull
  public final TextView tvTotalMaiMai;

  @NonNull
  public final TextView tvTotalMaiPercent;

  @NonNull
  public final TextView tvTotalMaiSell;

  @NonNull
  public final TextView tvTotalSell;

  @NonNull
  public final TextView tvTotalSellMai;

  @NonNull
  public final TextView tvTotalSellPercent;

  @NonNull
  public final TextView tvTotalSellSell;

  /**
   * The four View fields are typed as plain View, so any view class under these ids satisfies the
   * lookup without a cast.
   */
  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vMai;

  @NonNull
  public final View vSell;

  /**
   * Parameters arrive in field order, and the constructor is private, so bind and the inflate
   * methods are the only ways to obtain an instance.
   */
  private ItemStockYybAllBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvYybMai,
      @NonNull RecyclerView rvYybSell, @NonNull TextView tvCje, @NonNull TextView tvCjeDesc,
      @NonNull TextView tvCjePrice, @NonNull TextView tvCjePriceDesc, @NonNull TextView tvJmr,
      @NonNull TextView tvJmrDesc, @NonNull TextView tvLastPrice,
      @NonNull TextView tvLastPriceDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvReasonDesc, @NonNull TextView tvTotalMai,
      @NonNull TextView tvTotalMaiMai, @NonNull TextView tvTotalMaiPercent,
      @NonNull TextView tvTotalMaiSell, @NonNull TextView tvTotalSell,
      @NonNull TextView tvTotalSellMai, @NonNull TextView tvTotalSellPercent,
      @NonNull TextView tvTotalSellSell, @NonNull View vLine3, @NonNull View vLine4,
      @NonNull View vMai, @NonNull View vSell) {
    this.rootView = rootView;
    this.rvYybMai = rvYybMai;
    this.rvYybSell = rvYybSell;
    this.tvCje = tvCje;
    this.tvCjeDesc = tvCjeDesc;
    this.tvCjePrice = tvCjePrice;
    this.tvCjePriceDesc = tvCjePriceDesc;
    this.tvJmr = tvJmr;
    this.tvJmrDesc = tvJmrDesc;
    this.tvLastPrice = tvLastPrice;
    this.tvLastPriceDesc = tvLastPriceDesc;
    this.tvPrice = tvPrice;
    this.tvReasonDesc = tvReasonDesc;
    this.tvTotalMai = tvTotalMai;
    this.tvTotalMaiMai = tvTotalMaiMai;
    this.tvTotalMaiPercent = tvTotalMaiPercent;
    this.tvTotalMaiSell = tvTotalMaiSell;
    this.tvTotalSell = tvTotalSell;
    this.tvTotalSellMai = tvTotalSellMai;
    this.tvTotalSellPercent = tvTotalSellPercent;
    this.tvTotalSellSell = tvTotalSellSell;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vMai = vMai;
    this.vSell = vSell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockYybAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockYybAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name carries an rv_ segment the class name lacks, so the two do not map by name;
    // renaming the layout means editing this reference.
    View root = inflater.inflate(R.layout.item_rv_stock_yyb_all, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws NullPointerException here; with false the
      // caller must add getRoot() to a parent itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockYybAllBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Each lookup searches the root's whole subtree, so these views may sit at any depth in the
      // ConstraintLayout.
      id = R.id.rv_yyb_mai;
      RecyclerView rvYybMai = rootView.findViewById(id);
      if (rvYybMai == null) {
        break missingId;
      }

      id = R.id.rv_yyb_sell;
      RecyclerView rvYybSell = rootView.findViewById(id);
      if (rvYybSell == null) {
        break missingId;
      }

      id = R.id.tv_cje;
      TextView tvCje = rootView.findViewById(id);
      if (tvCje == null) {
        break missingId;
      }

      id = R.id.tv_cje_desc;
      TextView tvCjeDesc = rootView.findViewById(id);
      if (tvCjeDesc == null) {
        break missingId;
      }

      id = R.id.tv_cje_price;
      TextView tvCjePrice = rootView.findViewById(id);
      if (tvCjePrice == null) {
        break missingId;
      }

      id = R.id.tv_cje_price_desc;
      TextView tvCjePriceDesc = rootView.findViewById(id);
      if (tvCjePriceDesc == null) {
        break missingId;
      }

      // Example: if tv_jmr is absent, the six lookups before it succeed, id is left as
      // R.id.tv_jmr, and the labelled block is exited. The message then reads the resource name of
      // tv_jmr, and none of the later seventeen lookups run.
      id = R.id.tv_jmr;
      TextView tvJmr = rootView.findViewById(id);
      if (tvJmr == null) {
        break missingId;
      }

      id = R.id.tv_jmr_desc;
      TextView tvJmrDesc = rootView.findViewById(id);
      if (tvJmrDesc == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = rootView.findViewById(id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_price_desc;
      TextView tvLastPriceDesc = rootView.findViewById(id);
      if (tvLastPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_reason_desc;
      TextView tvReasonDesc = rootView.findViewById(id);
      if (tvReasonDesc == null) {
        break missingId;
      }

      // The four tv_total_mai lookups here and the four tv_total_sell lookups below have matching
      // suffixes, but each is a separate required id, so removing one from the layout fails bind
      // even if its counterpart remains.
      id = R.id.tv_total_mai;
      TextView tvTotalMai = rootView.findViewById(id);
      if (tvTotalMai == null) {
        break missingId;
      }

      id = R.id.tv_total_mai_mai;
      TextView tvTotalMaiMai = rootView.findViewById(id);
      if (tvTotalMaiMai == null) {
        break missingId;
      }

      id = R.id.tv_total_mai_percent;
      TextView tvTotalMaiPercent = rootView.findViewById(id);
      if (tvTotalMaiPercent == null) {
        break missingId;
      }

      id = R.id.tv_total_mai_sell;
      TextView tvTotalMaiSell = rootView.findViewById(id);
      if (tvTotalMaiSell == null) {
        break missingId;
      }

      id = R.id.tv_total_sell;
      TextView tvTotalSell = rootView.findViewById(id);
      if (tvTotalSell == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_mai;
      TextView tvTotalSellMai = rootView.findViewById(id);
      if (tvTotalSellMai == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_percent;
      TextView tvTotalSellPercent = rootView.findViewById(id);
      if (tvTotalSellPercent == null) {
        break missingId;
      }

      id = R.id.tv_total_sell_sell;
      TextView tvTotalSellSell = rootView.findViewById(id);
      if (tvTotalSellSell == null) {
        break missingId;
      }

      // From here the lookups return plain View, so only presence is checked, not type.
      id = R.id.v_line_3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line_4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_mai;
      View vMai = rootView.findViewById(id);
      if (vMai == null) {
        break missingId;
      }

      id = R.id.v_sell;
      View vSell = rootView.findViewById(id);
      if (vSell == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null; the root is cast to
      // ConstraintLayout, so a layout with another root type throws ClassCastException here.
      return new ItemStockYybAllBinding((ConstraintLayout) rootView, rvYybMai, rvYybSell, tvCje,
          tvCjeDesc, tvCjePrice, tvCjePriceDesc, tvJmr, tvJmrDesc, tvLastPrice, tvLastPriceDesc,
          tvPrice, tvReasonDesc, tvTotalMai, tvTotalMaiMai, tvTotalMaiPercent, tvTotalMaiSell,
          tvTotalSell, tvTotalSellMai, tvTotalSellPercent, tvTotalSellSell, vLine3, vLine4, vMai,
          vSell);
    }
    // getResourceName turns the numeric id into the resource's package, type and entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
