/*
 * Inflates or wraps the activity_risk_warning layout and exposes its search row, search icon, tip
 * text, list and pull-to-refresh container as typed fields. Both inflate overloads pass the new
 * root to bind. bind resolves the five children by id in a fixed order and builds the instance
 * only once all of them are found. Otherwise it throws, naming the first id that was absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRiskWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView searchTips;

  private ActivityRiskWarningBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout searchLayout, @NonNull ImageView searchIcon,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView searchTips) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchIcon = searchIcon;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchTips = searchTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and leaves it detached for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and it returns the
    // layout's own root rather than parent. Adding the view by hand afterwards means parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_risk_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskWarningBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block, so the throw below sees id set to the first
    // missing view. For example, if both cl_search and tv_search_tips were absent, the message
    // would name only cl_search.
    missingId: {
      id = R.id.cl_search;
      ConstraintLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_search_tips;
      TextView searchTips = rootView.findViewById(id);
      if (searchTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityRiskWarningBinding((LinearLayout) rootView, searchLayout, searchIcon, recyclerView,
          refreshLayout, searchTips);
    }
    // getResourceName returns the id's full package:type/entry name, so the message shows exactly
    // which resource was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
