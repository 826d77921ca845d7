/*
 * Binds fragment_master_stock_pool, whose root is a SmartRefreshLayout from
 * com.scwang.smartrefresh.layout that holds a RecyclerView. bind finds the list by id and reuses
 * the cast root as refreshLayout. Since bind is the only caller of the constructor, rootView and
 * refreshLayout are always the same object.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MasterStockPoolBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView masterPoolList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MasterStockPoolBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView masterPoolList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.masterPoolList = masterPoolList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterStockPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterStockPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_master_stock_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterStockPoolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The layout id is rv_master_poop_list; search for that spelling, not the field name, when
      // editing the layout.
      id = R.id.rv_master_poop_list;
      RecyclerView masterPoolList = rootView.findViewById(R.id.rv_master_poop_list);
      if (masterPoolList == null) {
        break missingId;
      }

      // The cast happens only after the list lookup succeeds, so a missing list is reported before
      // a wrong root type would be.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new MasterStockPoolBinding((SmartRefreshLayout) rootView, masterPoolList,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
