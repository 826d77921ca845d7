/*
 * Wraps the inflated success dialog layout and exposes its close icon, icon, confirm text,
 * description and title views as final fields. Either inflate method builds the view tree from
 * dialog_answer_success_get_money and hands it to bind. bind looks up each child by id and
 * constructs the object only when all five are found. Callers may also call bind on a view they
 * inflated themselves, but its root must then be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class AnswerSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  /**
   * Private, so instances come only from bind, which has already checked that every field it
   * passes is non-null.
   */
  private AnswerSuccessDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeView,
      @NonNull ImageView iconView, @NonNull TextView confirmView,
      @NonNull TextView descriptionView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.iconView = iconView;
    this.confirmView = confirmView;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AnswerSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params for
    // the root from it. Attaching, when asked, happens through addView afterwards, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_answer_success_get_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerSuccessDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed; each step assigns it before calling findViewById.
    int id;
    missingId:
    {
      id = R.id.iv_close;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmView = rootView.findViewById(id);
      if (confirmView == null) {
        break missingId;
      }

      // tv_description and tv_title come from com.alrevel.share.R, not the app's R. The layout's views
      // must carry those ids.
      id = com.alrevel.share.R.id.tv_description;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.tv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // All lookups succeeded; the cast requires the layout's root element to be a LinearLayout,
      // otherwise a ClassCastException is thrown here.
      return new AnswerSuccessDialogBinding((LinearLayout) rootView, closeView, iconView,
          confirmView, descriptionView, titleView);
    }
    // Reached only by a break. The failing id is turned into its resource name, so a missing
    // iv_icon yields a message ending in id/iv_icon, and the failure surfaces as an exception
    // rather than as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
