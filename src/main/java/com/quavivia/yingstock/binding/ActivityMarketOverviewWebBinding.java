/*
 * Binds the activity_market_overview_web layout: a title area, a back control, a refresh icon, a
 * status text, a WebView and its progress bar, all under a LinearLayout root. inflate builds the
 * layout and hands the root to bind. bind looks up each id in order and collects the views into
 * final fields. The first id that is not found ends the lookups, and bind throws
 * NullPointerException with that id's resource name. Most ids come from this app's R; two come
 * from a shared module's R.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class ActivityMarketOverviewWebBinding implements ViewBinding {

  /**
   * Returned by getRoot and also stored as rootContainer, since bind passes the same root view for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ConstraintLayout titleLay;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvStockBusinessStatus;

  @NonNull
  public final FrameLayout webParentLay;

  @NonNull
  public final ProgressBar webProgressBar;

  @NonNull
  public final WebView webView;

  /**
   * Reached only from bind after all ten lookups have succeeded, so every argument is non-null.
   */
  private ActivityMarketOverviewWebBinding(@NonNull LinearLayout rootView, @NonNull TextView backTv,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llBack,
      @NonNull LinearLayout rootContainer, @NonNull ConstraintLayout titleLay,
      @NonNull TextView titleTv, @NonNull TextView tvStockBusinessStatus,
      @NonNull FrameLayout webParentLay, @NonNull ProgressBar webProgressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.ivRefresh = ivRefresh;
    this.llBack = llBack;
    this.rootContainer = rootContainer;
    this.titleLay = titleLay;
    this.titleTv = titleTv;
    this.tvStockBusinessStatus = tvStockBusinessStatus;
    this.webParentLay = webParentLay;
    this.webProgressBar = webProgressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketOverviewWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketOverviewWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root instead of the parent. When
    // attachToParent is true, the root is added with addView and bind still receives the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_market_overview_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketOverviewWebBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block leaves it on the first view
    // that was not found, and the lines after the block report exactly that id.
    missingId: {
      // The back_tv and title_tv ids come from com.alrevel.share.R instead of this app's R. Renaming
      // them in that module breaks these two lookups.
      id = com.alrevel.share.R.id.back_tv;
      TextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = rootView.findViewById(id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of any type other than LinearLayout
      // throws ClassCastException here, before the remaining lookups run.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.title_lay;
      ConstraintLayout titleLay = rootView.findViewById(id);
      if (titleLay == null) {
        break missingId;
      }

      id = com.alrevel.share.R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_stock_business_status;
      TextView tvStockBusinessStatus = rootView.findViewById(id);
      if (tvStockBusinessStatus == null) {
        break missingId;
      }

      id = R.id.web_parent_lay;
      FrameLayout webParentLay = rootView.findViewById(id);
      if (webParentLay == null) {
        break missingId;
      }

      id = R.id.web_progress_bar;
      ProgressBar webProgressBar = rootView.findViewById(id);
      if (webProgressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The WebView is the last required view; the binding is built only if it and every earlier
      // id were found.
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityMarketOverviewWebBinding((LinearLayout) rootView, backTv, ivRefresh,
          llBack, rootContainer, titleLay, titleTv, tvStockBusinessStatus, webParentLay,
          webProgressBar, webView);
    }
    // The id is turned into its package:type/entry resource name so the message identifies the
    // view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
