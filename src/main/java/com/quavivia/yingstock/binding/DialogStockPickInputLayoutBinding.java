/*
 * Wraps the dialog_stock_pick_input_layout layout, a LinearLayout root with one EditText. bind
 * looks that EditText up under the same et_stock_group_name id used by the group name input
 * binding. Either inflate overload ends in bind, which returns a holder only when the view exists
 * and throws a NullPointerException naming the id otherwise.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import androidx.viewbinding.ViewBinding;

public final class DialogStockPickInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field and id match the group name input binding, though the view comes from a different
   * layout.
   */
  @NonNull
  public final EditText etStockGroupName;

  private DialogStockPickInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etStockGroupName) {
    this.rootView = rootView;
    this.etStockGroupName = etStockGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStockPickInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockPickInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is what gets bound. Adding it to parent
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_stock_pick_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockPickInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_stock_group_name;
      EditText etStockGroupName = rootView.findViewById(id);
      if (etStockGroupName == null) {
        break missingId;
      }

      // Reached only if the EditText was found. A root that is not a LinearLayout fails here with
      // ClassCastException.
      return new DialogStockPickInputLayoutBinding((LinearLayout) rootView, etStockGroupName);
    }
    // The only constant id can hold here is et_stock_group_name, so that is the name the message
    // always reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
