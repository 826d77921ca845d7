/*
 * Wraps the dialog_stock_group_name_input_layout layout, whose LinearLayout root holds one
 * EditText found under et_stock_group_name. inflate builds the layout and passes its root to bind.
 * bind returns a holder only when that EditText exists and throws a NullPointerException naming
 * the id otherwise.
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

public final class DialogStockGroupNameInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an EditText or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etStockGroupName;

  private DialogStockGroupNameInputLayoutBinding(@NonNull LinearLayout rootView,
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
  public static DialogStockGroupNameInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStockGroupNameInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is returned either way. addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stock_group_name_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStockGroupNameInputLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_stock_group_name;
      EditText etStockGroupName = rootView.findViewById(id);
      if (etStockGroupName == null) {
        break missingId;
      }

      // With only one required child, the block either returns here or breaks with id set to
      // et_stock_group_name. The root must be a LinearLayout for the cast.
      return new DialogStockGroupNameInputLayoutBinding((LinearLayout) rootView, etStockGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
