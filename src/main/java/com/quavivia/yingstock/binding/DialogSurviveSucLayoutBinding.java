/*
 * Binds the dialog_survive_suc_layout layout, a LinearLayout root holding a Button and an
 * ImageView. inflate produces the root and hands it to bind. bind checks both ids in order, bt_ok
 * then iv_gif, and constructs the holder only when both are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import androidx.viewbinding.ViewBinding;

public final class DialogSurviveSucLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the view under bt_ok must be a Button or subclass, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Button btOk;

  @NonNull
  public final ImageView ivGif;

  private DialogSurviveSucLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btOk,
      @NonNull ImageView ivGif) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.ivGif = ivGif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurviveSucLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurviveSucLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by hand, so the inflated root is returned rather than parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_survive_suc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurviveSucLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If both views are missing, the bt_ok check breaks first, so only bt_ok is named.
    missingId: {
      id = R.id.bt_ok;
      Button btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      // Both children resolved at this point; the cast requires a LinearLayout root.
      return new DialogSurviveSucLayoutBinding((LinearLayout) rootView, btOk, ivGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
