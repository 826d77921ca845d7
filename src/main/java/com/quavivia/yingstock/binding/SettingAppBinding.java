/*
 * Binds the fragment_setting_app layout, a LinearLayout root holding ten required children: back
 * text and icon, title and right-side text, a push settings block with its texts, an authority
 * text, an IconFontTextView recommend switch and a status bar placeholder. inflate creates the
 * view tree and passes its root to bind. bind looks each child up by id in a fixed order and hands
 * them all to the private constructor, so a constructed binding has every field non-null. Ids come
 * from three resource classes: this app's R, com.alrevel.share.R and com.libs.core.R.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class SettingAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authorityText;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout layoutPush;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView pushText;

  @NonNull
  public final TextView pushDescText;

  @NonNull
  public final IconFontTextView recommendSwitch;

  @NonNull
  public final View statusBarView;

  private SettingAppBinding(@NonNull LinearLayout rootView, @NonNull TextView authorityText,
      @NonNull TextView backText, @NonNull ImageView backIcon,
      @NonNull ConstraintLayout layoutPush, @NonNull TextView rightText,
      @NonNull TextView titleText, @NonNull TextView pushText, @NonNull TextView pushDescText,
      @NonNull IconFontTextView recommendSwitch, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.authorityText = authorityText;
    this.backText = backText;
    this.backIcon = backIcon;
    this.layoutPush = layoutPush;
    this.rightText = rightText;
    this.titleText = titleText;
    this.pushText = pushText;
    this.pushDescText = pushDescText;
    this.recommendSwitch = recommendSwitch;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so that bind receives the inflated root, not the
    // parent that the inflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_setting_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAppBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The order of these lookups decides which id appears in the error when several views are
      // absent. Reordering them changes the message but not which layouts are accepted.
      id = R.id.authority_tv;
      TextView authorityText = rootView.findViewById(id);
      if (authorityText == null) {
        break missingId;
      }

      // back_tv and title_tv resolve through com.alrevel.share.R, not this app's R. If the layout
      // switches to other ids, the package here must change with them.
      id = com.alrevel.share.R.id.back_tv;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.iv_back1;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.layout_push;
      ConstraintLayout layoutPush = rootView.findViewById(id);
      if (layoutPush == null) {
        break missingId;
      }

      id = R.id.right_tv;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.title_tv;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView pushText = rootView.findViewById(id);
      if (pushText == null) {
        break missingId;
      }

      id = R.id.tv_push_text;
      TextView pushDescText = rootView.findViewById(id);
      if (pushDescText == null) {
        break missingId;
      }

      id = R.id.tv_recommend_switch;
      IconFontTextView recommendSwitch = rootView.findViewById(id);
      if (recommendSwitch == null) {
        break missingId;
      }

      // The status bar placeholder is looked up by an id from com.libs.core.R, so the layout must
      // give this view that library's id.
      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout is a precondition: a layout whose top view is another
      // type throws ClassCastException here even when all children were found.
      return new SettingAppBinding((LinearLayout) rootView, authorityText, backText, backIcon,
          layoutPush, rightText, titleText, pushText, pushDescText, recommendSwitch,
          statusBarView);
    }
    // Reached only through a break. id still holds the id whose lookup returned null, and
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
