/*
 * Binds the fragment_hot_stock_in_out_dialog layout: a LinearLayout root with a close ImageView, a
 * top LinearLayout, a TabLayout, three TextViews and a ViewPager. inflate builds the tree and
 * calls bind, which looks up the seven children in a fixed order and stops at the first missing
 * id. An instance exists only when every child was found, and it keeps only final references to
 * them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

@SuppressWarnings("All")
public final class HotStockInOutDialogBinding implements ViewBinding {

  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TabLayout tabHeader;

  /**
   * Found under the id tv_des.
   */
  @NonNull
  public final TextView descTv;

  /**
   * Found under tv_self_manager_title; the separate tv_title id fills subtitleTv.
   */
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subtitleTv;

  /**
   * Typed as the androidx ViewPager, so the pager in the layout must be that class or a subclass
   * of it.
   */
  @NonNull
  public final ViewPager containerPager;

  private HotStockInOutDialogBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView closeButton, @NonNull LinearLayout topLayout,
                                     @NonNull TabLayout tabHeader, @NonNull TextView descTv,
                                     @NonNull TextView titleTv, @NonNull TextView subtitleTv,
                                     @NonNull ViewPager containerPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.topLayout = topLayout;
    this.tabHeader = tabHeader;
    this.descTv = descTv;
    this.titleTv = titleTv;
    this.subtitleTv = subtitleTv;
    this.containerPager = containerPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotStockInOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotStockInOutDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
    // Attach is false so the inflated LinearLayout reaches bind; attachToRoot true needs a
    // non-null root for addView.
    View view = inflater.inflate(R.layout.fragment_hot_stock_in_out_dialog, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Lookups cover rootView and its descendants, taking the first match for a repeated id.
   */
  @NonNull
  public static HotStockInOutDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.iv_self_manager_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tb_self_manager_tab_header;
      TabLayout tabHeader = rootView.findViewById(id);
      if (tabHeader == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.tv_self_manager_title;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView subtitleTv = rootView.findViewById(id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.vp_self_manager_container;
      ViewPager containerPager = rootView.findViewById(id);
      if (containerPager == null) {
        break missingId;
      }

      // Reached only when all seven lookups passed; a non-LinearLayout root throws
      // ClassCastException here.
      return new HotStockInOutDialogBinding((LinearLayout) rootView, closeButton, topLayout,
          tabHeader, descTv, titleTv, subtitleTv, containerPager);
    }
    // id holds the failing id. For example, if tv_title is absent, the five lookups before it pass
    // and the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
