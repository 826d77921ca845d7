/*
 * Binds the fragment_dialog_compass layout: a LinearLayout root holding the compass image and its
 * pointer, an exit icon, a Space, title, subtitle and description texts, and a blank View.
 * inflate() creates the tree, and bind() looks up each of the eight child ids in a fixed order. It
 * stops at the first one absent and throws a NullPointerException that names it. A binding exists
 * only when every child was found, so callers may use any public field without null checks.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class DialogCompassBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  public final ImageView compassImage;

  public final ImageView compassPointer;

  public final ImageView exitButton;

  public final Space spacer;

  public final TextView descText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final View blankView;

  /**
   * Private, so the null checks in bind() cannot be bypassed when making an instance.
   */
  private DialogCompassBinding(LinearLayout rootLayout, ImageView compassImage,
      ImageView compassPointer, ImageView exitButton, Space spacer, TextView descText,
      TextView subtitleText, TextView titleText, View blankView) {
    this.rootLayout = rootLayout;
    this.compassImage = compassImage;
    this.compassPointer = compassPointer;
    this.exitButton = exitButton;
    this.spacer = spacer;
    this.descText = descText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.blankView = blankView;
  }

  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  public View getRoot() {
    return getRootLayout();
  }

  public static DialogCompassBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCompassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is this layout's root, then attached by hand
    // when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_dialog_compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCompassBinding bind(View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_compass;
      ImageView compassImage = rootView.findViewById(id);
      if (compassImage == null) {
        break missingId;
      }

      id = R.id.iv_compass_point;
      ImageView compassPointer = rootView.findViewById(id);
      if (compassPointer == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      // Even this Space is required; a layout without s_1 makes bind() throw.
      id = R.id.s_1;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_subTitle;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // tv_title is taken from com.alrevel.share.R, while the other ids here come from this module's
      // R.
      id = com.alrevel.share.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // v_blank is checked last, so when several ids are absent the message names the earliest one
      // in this order, such as iv_exit rather than v_blank.
      id = R.id.v_blank;
      View blankView = rootView.findViewById(id);
      if (blankView == null) {
        break missingId;
      }

      return new DialogCompassBinding((LinearLayout) rootView, compassImage, compassPointer,
          exitButton, spacer, descText, subtitleText, titleText, blankView);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know,
    // and that exception would then be thrown in place of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
