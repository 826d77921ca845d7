/*
 * Binds the popupwindow_stock_pick layout: a LinearLayout with three text options for changing
 * index, changing name and deleting, each with a matching plain View. bind looks up six ids, texts
 * first, and either returns a binding holding all six with the root or throws naming the first id
 * not found.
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

public final class PopupwindowStockPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeIndexText;

  @NonNull
  public final TextView changeNameText;

  @NonNull
  public final TextView deleteText;

  /**
   * Declared as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View changeIndexView;

  @NonNull
  public final View changeNameView;

  @NonNull
  public final View deleteView;

  private PopupwindowStockPickBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeIndexText, @NonNull TextView changeNameText,
      @NonNull TextView deleteText, @NonNull View changeIndexView, @NonNull View changeNameView,
      @NonNull View deleteView) {
    this.rootView = rootView;
    this.changeIndexText = changeIndexText;
    this.changeNameText = changeNameText;
    this.deleteText = deleteText;
    this.changeIndexView = changeIndexView;
    this.changeNameView = changeNameView;
    this.deleteView = deleteView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowStockPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowStockPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params without adding it. addView below does that only on request, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popupwindow_stock_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowStockPickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view not found, which the error below names.
    int id;
    missingId: {
      id = R.id.tv_change_index;
      TextView changeIndexText = rootView.findViewById(id);
      if (changeIndexText == null) {
        break missingId;
      }

      id = R.id.tv_change_name;
      TextView changeNameText = rootView.findViewById(id);
      if (changeNameText == null) {
        break missingId;
      }

      // Example: with tv_change_index and tv_change_name found but tv_delete missing, id holds
      // tv_delete's value when the block is left. The message then names tv_delete, and the three
      // view ids go unchecked.
      id = R.id.tv_delete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.view_change_index;
      View changeIndexView = rootView.findViewById(id);
      if (changeIndexView == null) {
        break missingId;
      }

      id = R.id.view_change_name;
      View changeNameView = rootView.findViewById(id);
      if (changeNameView == null) {
        break missingId;
      }

      id = R.id.view_delete;
      View deleteView = rootView.findViewById(id);
      if (deleteView == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a different root class throws ClassCastException
      // even when all six ids were found.
      return new PopupwindowStockPickBinding((LinearLayout) rootView, changeIndexText,
          changeNameText, deleteText, changeIndexView, changeNameView, deleteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
