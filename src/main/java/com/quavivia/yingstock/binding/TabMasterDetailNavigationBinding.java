package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavivia.yingstock.R;

/**
 * Inflates or wraps tab_master_detail_navigation, a RelativeLayout holding a title TextView and an
 * indicator View. bind looks up tv_title and then view_indicator, and builds the binding from
 * both. If either is missing, it throws a NullPointerException naming the first one absent.
 */
public final class TabMasterDetailNavigationBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view class placed under view_indicator binds.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final TextView title;

  /**
   * title comes before indicator here, unlike the field order. bind passes them in this
   * constructor order.
   */
  private TabMasterDetailNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView title, @NonNull View indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.title = title;
  }


  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMasterDetailNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMasterDetailNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. Attaching by addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tab_master_detail_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMasterDetailNavigationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // tv_title is resolved through com.alrevel.share.R, while view_indicator below uses the app's
      // own R.
      id = com.alrevel.share.R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Checked only after tv_title is found, so if both views are missing the error names
      // tv_title.
      id = R.id.view_indicator;
      View indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a RelativeLayout throws ClassCastException
      // after both lookups pass.
      return new TabMasterDetailNavigationBinding((RelativeLayout) rootView, title, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
