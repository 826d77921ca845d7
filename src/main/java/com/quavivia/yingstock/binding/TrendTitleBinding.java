/*
 * Binds the LinearLayout root of trend_title_layout to its backTv TextView and its
 * virtualStatusBar view. Inflation goes through bind, which finds each child by ID and throws a
 * NullPointerException naming the first one missing. The layout itself is resolved through this
 * app's R, but both child IDs come from the R classes of other packages, so the layout has to
 * declare its views under those IDs.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class TrendTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final View virtualStatusBar;

  private TrendTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView backTv,
      @NonNull View virtualStatusBar) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.virtualStatusBar = virtualStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trend_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = com.alrevel.share.R.id.back_tv;
      TextView backTv = rootView.findViewById(id);
      if (backTv == null) {
        break missingId;
      }

      id = com.libs.core.R.id.virtual_status_bar;
      // Looked up as a plain View, so any view type with this ID is accepted.
      View virtualStatusBar = rootView.findViewById(id);
      if (virtualStatusBar == null) {
        break missingId;
      }

      return new TrendTitleBinding((LinearLayout) rootView, backTv, virtualStatusBar);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
