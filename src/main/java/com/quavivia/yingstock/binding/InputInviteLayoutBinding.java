/*
 * Binds the invite code input dialog: a LinearLayout root with an EditText for the code and a QMUI
 * round button to confirm it. inflate loads dialog_input_invite_layout and hands the root to bind.
 * bind finds the text field first and the button second, returning the binding only when both
 * exist.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class InputInviteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inviteCodeInput;

  /**
   * Declared as QMUIRoundButton, so the view under qmbt_code_sure must be that class or a
   * subclass, or the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final QMUIRoundButton confirmButton;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  private InputInviteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inviteCodeInput, @NonNull QMUIRoundButton confirmButton) {
    this.rootView = rootView;
    this.inviteCodeInput = inviteCodeInput;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static InputInviteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputInviteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the layout root for bind; addView does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.dialog_input_invite_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputInviteLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress for the error message.
    int id;
    missingId:
    {
      id = R.id.et_invite_code;
      EditText inviteCodeInput = rootView.findViewById(id);
      if (inviteCodeInput == null) {
        break missingId;
      }

      id = R.id.qmbt_code_sure;
      QMUIRoundButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root element must be a LinearLayout for this cast.
      return new InputInviteLayoutBinding((LinearLayout) rootView, inviteCodeInput, confirmButton);
    }
    // id here is et_invite_code or qmbt_code_sure, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
