/*
 * Wraps the activity_permission_desc layout in an object holding its ConstraintLayout root and
 * eleven required views, nine of them TextViews. inflate passes the inflated root to bind, which
 * looks up each view in a fixed order and stops at the first missing one with a
 * NullPointerException naming its id. Two ids come from com.alrevel.share and the status bar's
 * comes from com.libs.core; the rest are the app's own.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class PermissionDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain TextView here, so any TextView subclass under back_tv binds, whereas
   * AiDiagnoseMorningAndEveningBinding requires an IconFontTextView for the same id.
   */
  @NonNull
  public final TextView backText;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView desc1Text;

  @NonNull
  public final TextView desc1RText;

  @NonNull
  public final TextView desc2Text;

  @NonNull
  public final TextView desc2RText;

  @NonNull
  public final TextView whyText;

  @NonNull
  public final TextView ysText;

  @NonNull
  public final View statusBarView;

  /**
   * Private; bind calls it once all eleven lookups succeed and passes the views in parameter
   * order. Most parameters share the TextView type, so a swap would compile without error.
   */
  private PermissionDescBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backText,
      @NonNull LinearLayout titleLayout, @NonNull TextView titleText, @NonNull TextView answerText,
      @NonNull TextView desc1Text, @NonNull TextView desc1RText, @NonNull TextView desc2Text,
      @NonNull TextView desc2RText, @NonNull TextView whyText, @NonNull TextView ysText,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.backText = backText;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.answerText = answerText;
    this.desc1Text = desc1Text;
    this.desc1RText = desc1RText;
    this.desc2Text = desc2Text;
    this.desc2RText = desc2RText;
    this.whyText = whyText;
    this.ysText = ysText;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout's own root; attaching happens
    // afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_permission_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDescBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each null lookup breaks out to the throw below and success returns inside, so reaching the
    // throw means a view is missing. When several are absent, the earliest in this order, starting
    // with back_tv, is named.
    missingId: {
      id = com.alrevel.share.R.id.back_tv;
      TextView backText = rootView.findViewById(com.alrevel.share.R.id.back_tv);
      if (backText == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout titleLayout = rootView.findViewById(R.id.layout_title);
      if (titleLayout == null) {
        break missingId;
      }

      // title_tv, like back_tv, is looked up with com.alrevel.share's id.
      id = com.alrevel.share.R.id.title_tv;
      TextView titleText = rootView.findViewById(com.alrevel.share.R.id.title_tv);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView answerText = rootView.findViewById(R.id.tv_answer);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.tv_desc1;
      TextView desc1Text = rootView.findViewById(R.id.tv_desc1);
      if (desc1Text == null) {
        break missingId;
      }

      id = R.id.tv_desc1_r;
      TextView desc1RText = rootView.findViewById(R.id.tv_desc1_r);
      if (desc1RText == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView desc2Text = rootView.findViewById(R.id.tv_desc2);
      if (desc2Text == null) {
        break missingId;
      }

      id = R.id.tv_desc2_r;
      TextView desc2RText = rootView.findViewById(R.id.tv_desc2_r);
      if (desc2RText == null) {
        break missingId;
      }

      id = R.id.tv_why;
      TextView whyText = rootView.findViewById(R.id.tv_why);
      if (whyText == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView ysText = rootView.findViewById(R.id.tv_ys);
      if (ysText == null) {
        break missingId;
      }

      // This is the last lookup, so a missing status bar view is reported only when every view
      // before it was found.
      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarView = rootView.findViewById(com.libs.core.R.id.virtual_status_bar);
      if (statusBarView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the unchecked cast throws ClassCastException
      // otherwise, even with all children present.
      return new PermissionDescBinding((ConstraintLayout) rootView, backText, titleLayout,
          titleText, answerText, desc1Text, desc1RText, desc2Text, desc2RText, whyText, ysText,
          statusBarView);
    }
    // id holds the failed lookup's id, which getResourceName expands into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
