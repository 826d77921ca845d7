/*
 * Binds the popupwindow_long_press_stock_select layout, a LinearLayout holding four text options,
 * three of them paired with a plain View. inflate builds the tree, and bind resolves seven ids in
 * a fixed order, the four texts first and then the three views. It returns one immutable binding
 * with every reference, or throws on the first id that is absent. Callers get all seven views from
 * the public fields, so none needs its own findViewById.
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

public final class PopupwindowLongPressStockSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Paired with no View field, unlike the other three texts.
   */
  @NonNull
  public final TextView bianjiGroupText;

  @NonNull
  public final TextView delStockText;

  @NonNull
  public final TextView diagnoseStockText;

  @NonNull
  public final TextView moveTopText;

  /**
   * Typed only as View, so the layout may use any view class for this id without a cast failure in
   * bind.
   */
  @NonNull
  public final View delStockView;

  @NonNull
  public final View diagnoseStockView;

  @NonNull
  public final View moveTopView;

  private PopupwindowLongPressStockSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bianjiGroupText, @NonNull TextView delStockText,
      @NonNull TextView diagnoseStockText, @NonNull TextView moveTopText,
      @NonNull View delStockView, @NonNull View diagnoseStockView, @NonNull View moveTopView) {
    this.rootView = rootView;
    this.bianjiGroupText = bianjiGroupText;
    this.delStockText = delStockText;
    this.diagnoseStockText = diagnoseStockText;
    this.moveTopText = moveTopText;
    this.delStockView = delStockView;
    this.diagnoseStockView = diagnoseStockView;
    this.moveTopView = moveTopView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowLongPressStockSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowLongPressStockSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout's own LinearLayout as the returned view, which
    // bind casts. attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.popupwindow_long_press_stock_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowLongPressStockSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view not found, which the error below names.
    int id;
    missingId: {
      id = R.id.tv_bianji_group;
      TextView bianjiGroupText = rootView.findViewById(id);
      if (bianjiGroupText == null) {
        break missingId;
      }

      id = R.id.tv_del_stock;
      TextView delStockText = rootView.findViewById(id);
      if (delStockText == null) {
        break missingId;
      }

      id = R.id.tv_diagnose_stock;
      TextView diagnoseStockText = rootView.findViewById(id);
      if (diagnoseStockText == null) {
        break missingId;
      }

      id = R.id.tv_move_top;
      TextView moveTopText = rootView.findViewById(id);
      if (moveTopText == null) {
        break missingId;
      }

      // Plain View lookups still fail like the text ones: if the four texts are found but
      // view_del_stock is not, the error names view_del_stock and the last two ids are not
      // checked.
      id = R.id.view_del_stock;
      View delStockView = rootView.findViewById(id);
      if (delStockView == null) {
        break missingId;
      }

      id = R.id.view_diagnose_stock;
      View diagnoseStockView = rootView.findViewById(id);
      if (diagnoseStockView == null) {
        break missingId;
      }

      id = R.id.view_move_top;
      View moveTopView = rootView.findViewById(id);
      if (moveTopView == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the root cast needs a LinearLayout.
      return new PopupwindowLongPressStockSelectBinding((LinearLayout) rootView, bianjiGroupText,
          delStockText, diagnoseStockText, moveTopText, delStockView, diagnoseStockView,
          moveTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
