/*
 * Binds the twenty-nine views of the jpl_activity_long_hu_bang_stock layout to public final fields
 * under a LinearLayout root. These include a calendar component, an empty-view component from
 * another package, a RecyclerView, seventeen TextViews and five plain Views. The inflate methods
 * inflate that layout and hand its root to bind; bind can also run on a root inflated elsewhere.
 * bind resolves the ids one by one in a fixed order and throws a NullPointerException naming the
 * first one without a view. Once all are found, it passes them in a single call to the private
 * constructor. The order of that call's arguments must mirror the constructor's parameters
 * exactly.
 */
package com.quavivia.plhb.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.pbase.component.JPBEmptyViewComponent;
import com.quavivia.plhb.R;
import com.quavivia.plhb.component.JPLCommonCalendarComponent;
import com.quavivia.plhb.widget.JPLIconFontTextView;

public final class LongHuBangStockBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addSelfTv;

  @NonNull
  public final JPLIconFontTextView backTv;

  /**
   * Typed as the calendar component class, so the view at ccc_date must be that class or a
   * subclass of it, or the lookup throws ClassCastException.
   */
  @NonNull
  public final JPLCommonCalendarComponent cccDate;

  @NonNull
  public final ConstraintLayout clZYyb;

  /**
   * The only field whose type comes from the pbase component package; it is found and null-checked
   * like the others.
   */
  @NonNull
  public final JPBEmptyViewComponent cpEmptyView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rvTitle;

  @NonNull
  public final RecyclerView rvYybAll;

  @NonNull
  public final TextView titleTv;

  /**
   * From here through tvUpQtyDesc the fields are all TextView, so the compiler cannot tell them
   * apart; only the id each gets in bind links a field to its view.
   */
  @NonNull
  public final TextView tvAllPrice;

  @NonNull
  public final TextView tvAllPriceDesc;

  @NonNull
  public final TextView tvInPrice;

  @NonNull
  public final TextView tvInPriceDesc;

  @NonNull
  public final TextView tvInQty;

  @NonNull
  public final TextView tvInQtyDesc;

  @NonNull
  public final TextView tvMustYyb;

  @NonNull
  public final TextView tvOutPrice;

  @NonNull
  public final TextView tvOutPriceDesc;

  @NonNull
  public final TextView tvOutQty;

  @NonNull
  public final TextView tvOutQtyDesc;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvUpQty;

  @NonNull
  public final TextView tvUpQtyDesc;

  /**
   * These five fields are plain View, so any view class at their ids binds; callers get only the
   * View API through them.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLineTitle;

  @NonNull
  public final View vRight;

  @NonNull
  public final View virtualStatusBar;

  /**
   * Takes thirty parameters: the root, then the twenty-nine views in the same order as the lookups
   * in bind. Seventeen of them are TextView and five are View, so two same-typed arguments swapped
   * in bind's call would still compile and silently bind each view to the other's field.
   */
  private LongHuBangStockBinding(@NonNull LinearLayout rootView, @NonNull TextView addSelfTv,
      @NonNull JPLIconFontTextView backTv, @NonNull JPLCommonCalendarComponent cccDate,
      @NonNull ConstraintLayout clZYyb, @NonNull JPBEmptyViewComponent cpEmptyView,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rvTitle,
      @NonNull RecyclerView rvYybAll, @NonNull TextView titleTv, @NonNull TextView tvAllPrice,
      @NonNull TextView tvAllPriceDesc, @NonNull TextView tvInPrice,
      @NonNull TextView tvInPriceDesc, @NonNull TextView tvInQty, @NonNull TextView tvInQtyDesc,
      @NonNull TextView tvMustYyb, @NonNull TextView tvOutPrice, @NonNull TextView tvOutPriceDesc,
      @NonNull TextView tvOutQty, @NonNull TextView tvOutQtyDesc, @NonNull TextView tvStockCode,
      @NonNull TextView tvStockName, @NonNull TextView tvUpQty, @NonNull TextView tvUpQtyDesc,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLineTitle, @NonNull View vRight,
      @NonNull View virtualStatusBar) {
    // Each field is final and set only here, so the view a field refers to never changes after
    // bind returns.
    this.rootView = rootView;
    this.addSelfTv = addSelfTv;
    this.backTv = backTv;
    this.cccDate = cccDate;
    this.clZYyb = clZYyb;
    this.cpEmptyView = cpEmptyView;
    this.llTitle = llTitle;
    this.rvTitle = rvTitle;
    this.rvYybAll = rvYybAll;
    this.titleTv = titleTv;
    this.tvAllPrice = tvAllPrice;
    this.tvAllPriceDesc = tvAllPriceDesc;
    this.tvInPrice = tvInPrice;
    this.tvInPriceDesc = tvInPriceDesc;
    this.tvInQty = tvInQty;
    this.tvInQtyDesc = tvInQtyDesc;
    this.tvMustYyb = tvMustYyb;
    this.tvOutPrice = tvOutPrice;
    this.tvOutPriceDesc = tvOutPriceDesc;
    this.tvOutQty = tvOutQty;
    this.tvOutQtyDesc = tvOutQtyDesc;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvUpQty = tvUpQty;
    this.tvUpQtyDesc = tvUpQtyDesc;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLineTitle = vLineTitle;
    this.vRight = vRight;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongHuBangStockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongHuBangStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned root is always the inflated layout
    // itself. A non-null parent still provides its layout params.
    View root = inflater.inflate(R.layout.jpl_activity_long_hu_bang_stock, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here. The add comes
      // before bind, so a failing bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongHuBangStockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The twenty-nine lookups run top to bottom and stop at the first null, so a layout missing
    // several of these ids reports only the earliest in this order. For example, with both
    // tv_in_qty and v_right absent, the message names tv_in_qty.
    missingId: {
      id = R.id.add_self_tv;
      // findViewById searches the root and its descendants; if an id occurs more than once, only
      // the first view found is bound.
      TextView addSelfTv = rootView.findViewById(id);
      if (addSelfTv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      JPLIconFontTextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.ccc_date;
      JPLCommonCalendarComponent cccDate = rootView.findViewById(id);
      if (cccDate == null) {
        break missingId;
      }

      id = R.id.cl_z_yyb;
      ConstraintLayout clZYyb = rootView.findViewById(id);
      if (clZYyb == null) {
        break missingId;
      }

      // A null here breaks out like every other lookup; the component's own type is checked at
      // this assignment.
      id = R.id.cpEmptyView;
      JPBEmptyViewComponent cpEmptyView = rootView.findViewById(id);
      if (cpEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout rvTitle = rootView.findViewById(id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.rv_yyb_all;
      RecyclerView rvYybAll = rootView.findViewById(id);
      if (rvYybAll == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      TextView tvAllPrice = rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_all_price_desc;
      TextView tvAllPriceDesc = rootView.findViewById(id);
      if (tvAllPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_in_price;
      TextView tvInPrice = rootView.findViewById(id);
      if (tvInPrice == null) {
        break missingId;
      }

      id = R.id.tv_in_price_desc;
      TextView tvInPriceDesc = rootView.findViewById(id);
      if (tvInPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_in_qty;
      TextView tvInQty = rootView.findViewById(id);
      if (tvInQty == null) {
        break missingId;
      }

      id = R.id.tv_in_qty_desc;
      TextView tvInQtyDesc = rootView.findViewById(id);
      if (tvInQtyDesc == null) {
        break missingId;
      }

      id = R.id.tv_must_yyb;
      TextView tvMustYyb = rootView.findViewById(id);
      if (tvMustYyb == null) {
        break missingId;
      }

      id = R.id.tv_out_price;
      TextView tvOutPrice = rootView.findViewById(id);
      if (tvOutPrice == null) {
        break missingId;
      }

      id = R.id.tv_out_price_desc;
      TextView tvOutPriceDesc = rootView.findViewById(id);
      if (tvOutPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_out_qty;
      TextView tvOutQty = rootView.findViewById(id);
      if (tvOutQty == null) {
        break missingId;
      }

      id = R.id.tv_out_qty_desc;
      TextView tvOutQtyDesc = rootView.findViewById(id);
      if (tvOutQtyDesc == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView tvStockCode = rootView.findViewById(id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_up_qty;
      TextView tvUpQty = rootView.findViewById(id);
      if (tvUpQty == null) {
        break missingId;
      }

      id = R.id.tv_up_qty_desc;
      TextView tvUpQtyDesc = rootView.findViewById(id);
      if (tvUpQtyDesc == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = rootView.findViewById(id);
      if (vLineTitle == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = rootView.findViewById(id);
      if (vRight == null) {
        break missingId;
      }

      id = R.id.virtual_status_bar;
      View virtualStatusBar = rootView.findViewById(id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block, so every argument is non-null; the root
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new LongHuBangStockBinding((LinearLayout) rootView, addSelfTv, backTv, cccDate,
          clZYyb, cpEmptyView, llTitle, rvTitle, rvYybAll, titleTv, tvAllPrice, tvAllPriceDesc,
          tvInPrice, tvInPriceDesc, tvInQty, tvInQtyDesc, tvMustYyb, tvOutPrice, tvOutPriceDesc,
          tvOutQty, tvOutQtyDesc, tvStockCode, tvStockName, tvUpQty, tvUpQtyDesc, vLine1, vLine2,
          vLineTitle, vRight, virtualStatusBar);
    }
    // id is still the id of the lookup that failed, because nothing reassigns it after the break.
    // The message therefore names that view in full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
