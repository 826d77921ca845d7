/*
 * Holds typed references to the password-change screen's confirm button and three ClearEditText
 * fields. Both inflate methods build the layout and pass its root to bind; callers holding an
 * already inflated root can call bind directly. bind finds each required child by id and throws if
 * any is absent, so a returned instance has every field set.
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

public final class FragmentModifyPasswordBinding implements ViewBinding {

  /**
   * Same object as the view given to bind, which casts it to LinearLayout; any other root type
   * fails there with ClassCastException.
   */
  @NonNull private final LinearLayout rootLayout;

  @NonNull public final Button confirmBtn;

  @NonNull public final ClearEditText confirmPasswordEt;

  @NonNull public final ClearEditText newPasswordEt;

  @NonNull public final ClearEditText oldPasswordEt;

  @Override
  @NonNull
  public View getRoot() {
    // Returns the typed root, so getRoot and getRootLayout yield the same view.
    return getRootLayout();
  }

  private FragmentModifyPasswordBinding(
      @NonNull LinearLayout rootLayout, @NonNull Button confirmBtn,
      @NonNull ClearEditText confirmPasswordEt, @NonNull ClearEditText newPasswordEt,
      @NonNull ClearEditText oldPasswordEt) {
    this.rootLayout = rootLayout;
    this.confirmBtn = confirmBtn;
    this.confirmPasswordEt = confirmPasswordEt;
    this.newPasswordEt = newPasswordEt;
    this.oldPasswordEt = oldPasswordEt;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated view rather than the parent,
    // and attaching is done by hand below. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_modify_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModifyPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent id; the checks
    // run in the order below.
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      ClearEditText confirmPasswordEt = rootView.findViewById(id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      ClearEditText newPasswordEt = rootView.findViewById(id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.old_password_et;
      ClearEditText oldPasswordEt = rootView.findViewById(id);
      if (oldPasswordEt == null) {
        break missingId;
      }

      return new FragmentModifyPasswordBinding((LinearLayout) rootView, confirmBtn,
          confirmPasswordEt, newPasswordEt, oldPasswordEt);
    }
    // Reached only through a break, so id here is always the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
