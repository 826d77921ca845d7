/*
 * Binds the dialog_wechat_tips_layout layout, a LinearLayout root holding two text views. inflate
 * builds the root and delegates to bind. bind checks tv_bind_wechat and then tv_do_later, and
 * returns a holder only when both are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import androidx.viewbinding.ViewBinding;

public final class DialogWechatTipsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both text fields are plain TextView, so any TextView subclass under their ids satisfies bind.
   */
  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvDoLater;

  private DialogWechatTipsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBindWechat, @NonNull TextView tvDoLater) {
    this.rootView = rootView;
    this.tvBindWechat = tvBindWechat;
    this.tvDoLater = tvDoLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is bound in both cases. addView needs a
    // non-null parent when attaching is requested.
    View root = inflater.inflate(R.layout.dialog_wechat_tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatTipsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters for the message: with both views absent, only tv_bind_wechat is reported.
    missingId: {
      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = rootView.findViewById(id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_do_later;
      TextView tvDoLater = rootView.findViewById(id);
      if (tvDoLater == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; a non-LinearLayout root throws
      // ClassCastException here.
      return new DialogWechatTipsLayoutBinding((LinearLayout) rootView, tvBindWechat, tvDoLater);
    }
    // id still holds the failing constant, and getResourceName turns it into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
