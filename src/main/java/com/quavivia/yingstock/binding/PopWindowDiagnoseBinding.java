/*
 * Binds the pop_window_diagnose layout: a ConstraintLayout root with a close icon drawn by the
 * app's IconFontTextView, an inner ConstraintLayout and a title text. bind checks the three ids in
 * order and builds the binding only if all are present. Otherwise it throws with the resource name
 * of the first id missing.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class PopWindowDiagnoseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconFontTextView closeIcon;

  /**
   * Looked up by layout_view, not taken from the root, so the layout must give that id to a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutView;

  @NonNull
  public final TextView titleText;

  private PopWindowDiagnoseBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconFontTextView closeIcon, @NonNull ConstraintLayout layoutView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.layoutView = layoutView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so bind always receives the layout's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.pop_window_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowDiagnoseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view not found, which the error below names.
    int id;
    missingId: {
      id = R.id.icon_font_close;
      // The variable type IconFontTextView fixes what the view with this id must be; another class
      // there throws ClassCastException on assignment.
      IconFontTextView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.layout_view;
      ConstraintLayout layoutView = rootView.findViewById(id);
      if (layoutView == null) {
        break missingId;
      }

      // This id comes from com.alrevel.share.R, not this app's R, so the layout must declare the title
      // with that module's tv_title.
      id = com.alrevel.share.R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PopWindowDiagnoseBinding((ConstraintLayout) rootView, closeIcon, layoutView,
          titleText);
    }
    // The id here may belong to either R class, since the label's last value is whichever lookup
    // failed, including tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
