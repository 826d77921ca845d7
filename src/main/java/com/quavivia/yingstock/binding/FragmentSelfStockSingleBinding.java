/*
 * Binds the fragment_self_stock_single layout: a LinearLayout root with a filter component, two
 * images, a ConstraintLayout section, a RecyclerView, a SmartRefreshLayout, a second
 * ConstraintLayout and a text view. inflate builds the tree, optionally attaches it, and passes it
 * to bind. bind resolves seven ids in a fixed order, reuses the root for linearLayout, and
 * constructs the binding only when all are found. A null lookup makes it throw with the first
 * missing id's resource name.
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
import com.quavivia.yingstock.xigua.module.stockchange.component.MStockChangeFilterComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSelfStockSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MStockChangeFilterComponent cpFilterContainer;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ConstraintLayout layoutSelfStock;

  /**
   * The root itself, so linearLayout and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvRadioList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Filled from the view with id R.id.view, not from an id named after this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvDes;

  private FragmentSelfStockSingleBinding(@NonNull LinearLayout rootView,
      @NonNull MStockChangeFilterComponent cpFilterContainer, @NonNull ImageView ivImg,
      @NonNull ImageView ivPlus, @NonNull ConstraintLayout layoutSelfStock,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvRadioList,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.cpFilterContainer = cpFilterContainer;
    this.ivImg = ivImg;
    this.ivPlus = ivPlus;
    this.layoutSelfStock = layoutSelfStock;
    this.linearLayout = linearLayout;
    this.rvRadioList = rvRadioList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.constraintLayout = constraintLayout;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfStockSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfStockSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens manually after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_stock_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfStockSingleBinding bind(@NonNull View rootView) {
    // Holds the id of each lookup in turn, so a break leaves the missing view's id for the message
    // below.
    int id;
    missingId: {
      id = R.id.cp_filter_container;
      MStockChangeFilterComponent cpFilterContainer = rootView.findViewById(id);
      if (cpFilterContainer == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.layout_self_stock;
      ConstraintLayout layoutSelfStock = rootView.findViewById(id);
      if (layoutSelfStock == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step never breaks out, though a
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.rv_radio_list;
      RecyclerView rvRadioList = rootView.findViewById(id);
      if (rvRadioList == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The lookup uses R.id.view, and the result is stored as constraintLayout.
      id = R.id.view;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      // All seven lookups succeeded here; rootView appears twice, as the root and as linearLayout.
      return new FragmentSelfStockSingleBinding((LinearLayout) rootView, cpFilterContainer, ivImg,
          ivPlus, layoutSelfStock, linearLayout, rvRadioList, smartRefreshLayout, constraintLayout,
          tvDes);
    }
    // The first null ends the search: if both iv_plus and tv_des are absent, only iv_plus is
    // named, because it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
