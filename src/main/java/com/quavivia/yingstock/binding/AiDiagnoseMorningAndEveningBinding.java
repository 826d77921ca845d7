/*
 * Wraps the act_ai_diagnose_morning_and_evening layout in an object with one typed field for each
 * required child view, plus the FrameLayout root. Both inflate overloads inflate the layout and
 * pass its root to bind, and bind can also be called directly on a root inflated some other way.
 * bind looks up the fourteen views in a fixed order and hands them to the private constructor, so
 * no instance exists until every lookup has succeeded. The first lookup that returns null ends
 * binding with a NullPointerException that names the missing id.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of act_ai_diagnose_morning_and_evening. The ids are drawn from three R classes:
 * the app's, com.alrevel.share's and com.libs.core's. A view found under the wrong package's id counts
 * as missing.
 */
public final class AiDiagnoseMorningAndEveningBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose FrameLayout return type narrows the View
   * that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final IconFontTextView backText;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final CardView descCard;

  @NonNull
  public final View statusBarView;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them and relies on bind to have rejected nulls.
   */
  private AiDiagnoseMorningAndEveningBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull IconFontTextView backText, @NonNull Group group,
      @NonNull ImageView image, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull CardView descCard, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backText = backText;
    this.group = group;
    this.image = image;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.descCard = descCard;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDiagnoseMorningAndEveningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDiagnoseMorningAndEveningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and addView is done separately, so bind receives the
    // layout's own root rather than the parent that an attaching inflate would return; parent is
    // still passed so the root gets layout params that match it. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_ai_diagnose_morning_and_evening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDiagnoseMorningAndEveningBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and the success path
    // returns from inside, so the throw runs only when a view is missing. If several views are
    // absent, only the first in this order is reported; for example, appbar is named before
    // back_tv.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(R.id.appbar);
      if (appBar == null) {
        break missingId;
      }

      // back_tv belongs to com.alrevel.share. In this layout the view must be an IconFontTextView, a
      // stricter type than other layouts ask of the same id.
      id = com.alrevel.share.R.id.back_tv;
      // If a view with this id exists but is not an IconFontTextView, the implicit cast on this
      // assignment throws ClassCastException instead of the missing-view error.
      IconFontTextView backText = rootView.findViewById(com.alrevel.share.R.id.back_tv);
      if (backText == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(R.id.group);
      if (group == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = rootView.findViewById(R.id.ll_content);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(R.id.rv);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_title;
      RelativeLayout titleLayout = rootView.findViewById(R.id.rv_title);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.title_tv;
      TextView titleText = rootView.findViewById(com.alrevel.share.R.id.title_tv);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View dividerView = rootView.findViewById(R.id.view_divider);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.xgdz_tt_id_first;
      TextView firstText = rootView.findViewById(R.id.xgdz_tt_id_first);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.xgdz_tt_id_second;
      TextView secondText = rootView.findViewById(R.id.xgdz_tt_id_second);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.v_desc;
      CardView descCard = rootView.findViewById(R.id.v_desc);
      if (descCard == null) {
        break missingId;
      }

      id = com.libs.core.R.id.virtual_status_bar;
      View statusBarView = rootView.findViewById(com.libs.core.R.id.virtual_status_bar);
      if (statusBarView == null) {
        break missingId;
      }

      // The root is cast without a check: a layout whose top view is not a FrameLayout throws
      // ClassCastException here even after every child was found.
      return new AiDiagnoseMorningAndEveningBinding((FrameLayout) rootView, appBar, backText, group,
          image, contentLayout, recyclerView, titleLayout, refreshLayout, titleText, dividerView,
          firstText, secondText, descCard, statusBarView);
    }
    // id still holds the value set just before the failing lookup; getResourceName turns it into a
    // full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
