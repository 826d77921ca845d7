/*
 * Binds the views of the activity_dragon_tiger_top_stock layout to typed final fields, so callers
 * read them without repeated lookups. Callers either use an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind on a tree they already inflated. bind looks up
 * all 28 child views in a fixed order. It builds the object only when every lookup succeeds;
 * otherwise it throws with the name of the first absent id. An instance holds view references only
 * and keeps no other state.
 */
package com.quavivia.yingstock.binding;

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

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.quavivia.yingstock.xigua.component.CommonCalendarComponent;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so a
 * binding refers to the same views for its whole life.
 */
public final class DragonTigerTopStockBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is typed LinearLayout because bind casts the inflated
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the back_tv view, so the view carrying that id must be an IconFontTextView or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final IconFontTextView backIcon;

  @NonNull
  public final CommonCalendarComponent calendar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final RelativeLayout rvTitle;

  @NonNull
  public final RecyclerView rvTop;

  /**
   * Filled from the view with this app's back_icon id, which must be a TextView or a subclass of
   * it.
   */
  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAllPriceDesc;

  @NonNull
  public final TextView tvAllQtyDesc;

  @NonNull
  public final TextView tvInPriceDesc;

  @NonNull
  public final TextView tvInPriceValue;

  @NonNull
  public final TextView tvInQtyDesc;

  @NonNull
  public final TextView tvInQtyValue;

  @NonNull
  public final TextView tvOutPriceDesc;

  @NonNull
  public final TextView tvOutPriceUnit;

  @NonNull
  public final TextView tvOutPriceValue;

  @NonNull
  public final TextView tvOutQtyDesc;

  @NonNull
  public final TextView tvOutQtyValue;

  @NonNull
  public final TextView tvTitleExtra;

  @NonNull
  public final TextView tvUpPriceValue;

  @NonNull
  public final TextView tvUpQtyDesc;

  @NonNull
  public final TextView tvUpValue;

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

  private DragonTigerTopStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleTextView, @NonNull IconFontTextView backIcon,
      @NonNull CommonCalendarComponent calendar, @NonNull ConstraintLayout contentLayout,
      @NonNull LinearLayout headerLayout, @NonNull RelativeLayout rvTitle,
      @NonNull RecyclerView rvTop, @NonNull TextView titleTv, @NonNull TextView tvTitleExtra,
      @NonNull TextView tvAllPriceDesc, @NonNull TextView tvAllQtyDesc,
      @NonNull TextView tvInPriceDesc, @NonNull TextView tvInPriceValue,
      @NonNull TextView tvInQtyDesc, @NonNull TextView tvInQtyValue,
      @NonNull TextView tvOutPriceValue, @NonNull TextView tvOutPriceDesc,
      @NonNull TextView tvOutPriceUnit, @NonNull TextView tvOutQtyDesc,
      @NonNull TextView tvOutQtyValue, @NonNull TextView tvUpValue,
      @NonNull TextView tvUpPriceValue, @NonNull TextView tvUpQtyDesc, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLineTitle, @NonNull View vRight,
      @NonNull View virtualStatusBar) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.calendar = calendar;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.rvTitle = rvTitle;
    this.rvTop = rvTop;
    this.titleTextView = titleTextView;
    this.titleTv = titleTv;
    this.tvAllPriceDesc = tvAllPriceDesc;
    this.tvAllQtyDesc = tvAllQtyDesc;
    this.tvInPriceDesc = tvInPriceDesc;
    this.tvInPriceValue = tvInPriceValue;
    this.tvInQtyDesc = tvInQtyDesc;
    this.tvInQtyValue = tvInQtyValue;
    this.tvOutPriceDesc = tvOutPriceDesc;
    this.tvOutPriceUnit = tvOutPriceUnit;
    this.tvOutPriceValue = tvOutPriceValue;
    this.tvOutQtyDesc = tvOutQtyDesc;
    this.tvOutQtyValue = tvOutQtyValue;
    this.tvTitleExtra = tvTitleExtra;
    this.tvUpPriceValue = tvUpPriceValue;
    this.tvUpQtyDesc = tvUpQtyDesc;
    this.tvUpValue = tvUpValue;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLineTitle = vLineTitle;
    this.vRight = vRight;
    this.virtualStatusBar = virtualStatusBar;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static DragonTigerTopStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static DragonTigerTopStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind needs for its cast; parent still supplies the root's layout params when it is given.
    View root = inflater.inflate(R.layout.activity_dragon_tiger_top_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. If a view exists but has the wrong
   * class, the assignment throws ClassCastException and the null check is never reached.
   */
  @NonNull
  public static DragonTigerTopStockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when break leaves the block, id names the view
    // just found missing. The return at the end of the block is reached only after every lookup
    // succeeds.
    missingId: {
      id = R.id.back_icon;
      TextView titleTextView = rootView.findViewById(R.id.back_icon);
      if (titleTextView == null) {
        break missingId;
      }

      // This id and title_tv come from the com.alrevel.share R class, and virtual_status_bar comes
      // from com.libs.core. The inflated tree must contain those exact ids.
      id = com.alrevel.share.R.id.back_tv;
      IconFontTextView backIcon = rootView.findViewById(com.alrevel.share.R.id.back_tv);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.calendar;
      CommonCalendarComponent calendar = rootView.findViewById(R.id.calendar);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout contentLayout = rootView.findViewById(R.id.cl_content);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = rootView.findViewById(R.id.header_layout);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout rvTitle = rootView.findViewById(R.id.rv_title);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = rootView.findViewById(R.id.rv_top);
      if (rvTop == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.title_tv;
      TextView titleTv = rootView.findViewById(com.alrevel.share.R.id.title_tv);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_title_extra;
      TextView tvTitleExtra = rootView.findViewById(R.id.tv_title_extra);
      if (tvTitleExtra == null) {
        break missingId;
      }

      id = R.id.tv_all_price_desc;
      TextView tvAllPriceDesc = rootView.findViewById(R.id.tv_all_price_desc);
      if (tvAllPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_all_qty_desc;
      TextView tvAllQtyDesc = rootView.findViewById(R.id.tv_all_qty_desc);
      if (tvAllQtyDesc == null) {
        break missingId;
      }

      id = R.id.tv_in_price_desc;
      TextView tvInPriceDesc = rootView.findViewById(R.id.tv_in_price_desc);
      if (tvInPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_in_price_value;
      TextView tvInPriceValue = rootView.findViewById(R.id.tv_in_price_value);
      if (tvInPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_in_qty_desc;
      TextView tvInQtyDesc = rootView.findViewById(R.id.tv_in_qty_desc);
      if (tvInQtyDesc == null) {
        break missingId;
      }

      id = R.id.tv_in_qty_value;
      TextView tvInQtyValue = rootView.findViewById(R.id.tv_in_qty_value);
      if (tvInQtyValue == null) {
        break missingId;
      }

      id = R.id.tv_out_price_value;
      TextView tvOutPriceValue = rootView.findViewById(R.id.tv_out_price_value);
      if (tvOutPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_out_price_desc;
      TextView tvOutPriceDesc = rootView.findViewById(R.id.tv_out_price_desc);
      if (tvOutPriceDesc == null) {
        break missingId;
      }

      id = R.id.tv_out_price_unit;
      TextView tvOutPriceUnit = rootView.findViewById(R.id.tv_out_price_unit);
      if (tvOutPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_out_qty_desc;
      TextView tvOutQtyDesc = rootView.findViewById(R.id.tv_out_qty_desc);
      if (tvOutQtyDesc == null) {
        break missingId;
      }

      id = R.id.tv_out_qty_value;
      TextView tvOutQtyValue = rootView.findViewById(R.id.tv_out_qty_value);
      if (tvOutQtyValue == null) {
        break missingId;
      }

      id = R.id.tv_up_value;
      TextView tvUpValue = rootView.findViewById(R.id.tv_up_value);
      if (tvUpValue == null) {
        break missingId;
      }

      id = R.id.tv_up_price_value;
      TextView tvUpPriceValue = rootView.findViewById(R.id.tv_up_price_value);
      if (tvUpPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_up_qty_desc;
      TextView tvUpQtyDesc = rootView.findViewById(R.id.tv_up_qty_desc);
      if (tvUpQtyDesc == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(R.id.v_line_1);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(R.id.v_line_2);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line_title;
      View vLineTitle = rootView.findViewById(R.id.v_line_title);
      if (vLineTitle == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = rootView.findViewById(R.id.v_right);
      if (vRight == null) {
        break missingId;
      }

      id = com.libs.core.R.id.virtual_status_bar;
      View virtualStatusBar = rootView.findViewById(com.libs.core.R.id.virtual_status_bar);
      if (virtualStatusBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because many of the parameters are
      // TextViews, swapping two of them would still compile and bind the wrong view. The cast
      // throws ClassCastException if the layout's top element is not a LinearLayout.
      return new DragonTigerTopStockBinding((LinearLayout) rootView, titleTextView, backIcon,
          calendar, contentLayout, headerLayout, rvTitle, rvTop, titleTv, tvTitleExtra,
          tvAllPriceDesc, tvAllQtyDesc, tvInPriceDesc, tvInPriceValue, tvInQtyDesc, tvInQtyValue,
          tvOutPriceValue, tvOutPriceDesc, tvOutPriceUnit, tvOutQtyDesc, tvOutQtyValue, tvUpValue,
          tvUpPriceValue, tvUpQtyDesc, vLine1, vLine2, vLineTitle, vRight, virtualStatusBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, a
    // missing calendar view gives a name ending in ":id/calendar".
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either all views or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
