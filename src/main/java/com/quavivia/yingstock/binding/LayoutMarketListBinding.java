/*
 * Binds a titled list layout: a LinearLayout root with a RecyclerView, a title TextView and a
 * divider View. inflate builds R.layout.layout_market_list and passes the root to bind, which
 * checks the three ids and throws on the first one absent.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;

public final class LayoutMarketListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The divider is held as a plain View, so any view type can carry the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvMarketList;

  @NonNull
  public final TextView tvTitle;

  private LayoutMarketListBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView rvMarketList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvMarketList = rvMarketList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_market_list, parent, false);
    // Precondition: parent must be non-null when attachToParent is true; the inflater call above
    // only borrows it for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run rvMarketList, tv_title, divider, which differs from the constructor's argument
      // order; if all three were missing, the one reported would be rvMarketList.
      id = R.id.rvMarketList;
      RecyclerView rvMarketList = rootView.findViewById(id);
      if (rvMarketList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // Arguments are reordered here to match the constructor: divider first, then the list, then
      // the title.
      return new LayoutMarketListBinding((LinearLayout) rootView, divider, rvMarketList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
