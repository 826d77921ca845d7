/*
 * Binds the item_self_manager_stock_list row, collecting its three icons, a selection container, a
 * Switch and two AppCompatTextView labels. inflate creates the row, and bind resolves the seven
 * required children by id in declaration order before building the binding through the private
 * constructor. The fields are final, so each binding stays tied to the one view tree it was built
 * from.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;

import com.quavivia.yingstock.R;

public final class ItemSelfManagerStockListBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivDragMenu;

  public final ImageView ivMoveTop;

  public final ImageView ivSelectedStatus;

  public final LinearLayout llSelectedStock;

  public final Switch stLiangziSwitch;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  private ItemSelfManagerStockListBinding(LinearLayout rootView, ImageView ivDragMenu,
      ImageView ivMoveTop, ImageView ivSelectedStatus, LinearLayout llSelectedStock,
      Switch stLiangziSwitch, AppCompatTextView textView5, AppCompatTextView textView6) {
    this.rootView = rootView;
    this.ivDragMenu = ivDragMenu;
    this.ivMoveTop = ivMoveTop;
    this.ivSelectedStatus = ivSelectedStatus;
    this.llSelectedStock = llSelectedStock;
    this.stLiangziSwitch = stLiangziSwitch;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSelfManagerStockListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelfManagerStockListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the tree itself; when attachToParent is true the row is appended
    // with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_self_manager_stock_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelfManagerStockListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each step stores the id, looks it up and breaks out on null; the return at the end is
    // reached only when all seven lookups succeed.
    missingId: {
      id = R.id.iv_drag_menu;
      ImageView ivDragMenu = rootView.findViewById(id);
      if (ivDragMenu == null) {
        break missingId;
      }

      id = R.id.iv_move_top;
      ImageView ivMoveTop = rootView.findViewById(id);
      if (ivMoveTop == null) {
        break missingId;
      }

      id = R.id.iv_selected_status;
      ImageView ivSelectedStatus = rootView.findViewById(id);
      if (ivSelectedStatus == null) {
        break missingId;
      }

      id = R.id.ll_selected_stock;
      LinearLayout llSelectedStock = rootView.findViewById(id);
      if (llSelectedStock == null) {
        break missingId;
      }

      id = R.id.st_liangzi_switch;
      Switch stLiangziSwitch = rootView.findViewById(id);
      if (stLiangziSwitch == null) {
        break missingId;
      }

      id = R.id.text_view_5;
      AppCompatTextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view_6;
      AppCompatTextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemSelfManagerStockListBinding((LinearLayout) rootView, ivDragMenu, ivMoveTop,
          ivSelectedStatus, llSelectedStock, stLiangziSwitch, textView5, textView6);
    }
    // The thrown message carries the resource name of the first missing view. For example, a row
    // lacking only st_liangzi_switch reports that id, because the four earlier lookups pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
