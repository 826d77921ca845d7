/*
 * Binds fragment_modify_name, a LinearLayout root holding a ClearEditText from com.libs.core and a
 * Button. Callers inflate through either overload or bind a tree they already have. bind resolves
 * edit_text and then save_btn, and throws with the name of the first id absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;

public final class ModifyNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ClearEditText, so the edit_text view must be that class or a subclass; a plain
   * EditText would make bind throw ClassCastException.
   */
  @NonNull
  public final ClearEditText editText;

  @NonNull
  public final Button saveButton;

  private ModifyNameBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText editText,
      @NonNull Button saveButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_modify_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_text;
      ClearEditText editText = rootView.findViewById(R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveButton = rootView.findViewById(R.id.save_btn);
      if (saveButton == null) {
        break missingId;
      }

      return new ModifyNameBinding((LinearLayout) rootView, editText, saveButton);
    }
    // getResourceName resolves the id through the root view's Resources, so the message shows the
    // id's entry name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
