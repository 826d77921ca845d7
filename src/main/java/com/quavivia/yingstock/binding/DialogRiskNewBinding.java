/*
 * Binds the dialog_risk_new layout: a LinearLayout root holding a text button, a close image, a
 * title, two divider views and an ObservableWebView. inflate builds the layout and passes its root
 * to bind. bind checks the six ids in order and constructs the holder only when all of them are
 * found; otherwise it throws a NullPointerException naming the first id that is missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ObservableWebView;
import androidx.viewbinding.ViewBinding;

public final class DialogRiskNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewBottomLine and viewTopLine are typed as plain View, so their ids may sit on any widget
   * class.
   */
  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTopLine;

  @NonNull
  public final ObservableWebView webview;

  private DialogRiskNewBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmBtn,
      @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull View viewBottomLine,
      @NonNull View viewTopLine, @NonNull ObservableWebView webview) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
    this.viewTopLine = viewTopLine;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root's own layout_ attributes are not applied
    // against any container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout root in both cases. The
    // optional addView then needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_risk_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow field order, from confirm_btn first to webview last.
    missingId: {
      id = R.id.confirm_btn;
      TextView confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // tv_title is resolved through com.alrevel.share.R, not this package's R.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = rootView.findViewById(id);
      if (viewTopLine == null) {
        break missingId;
      }

      id = R.id.webview;
      ObservableWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all six children resolved. rootView must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new DialogRiskNewBinding((LinearLayout) rootView, confirmBtn, ivClose, tvTitle,
          viewBottomLine, viewTopLine, webview);
    }
    // getResourceName maps the int id to its full resource name, so the exception shows which view
    // is absent, such as view_top_line when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
