/*
 * Binds the micro viewpoint layout to typed fields: a root LinearLayout, a RecyclerView kept as
 * rvMicroViewList, and a SmartRefreshLayout. Both inflate overloads end in bind. bind looks up the
 * children one at a time and stops at the first missing one with an exception naming its id, so a
 * returned binding always has both children.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 微观点
 */
public final class MasterDetailMicroviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMicroViewList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MasterDetailMicroviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMicroViewList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rvMicroViewList = rvMicroViewList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterDetailMicroviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterDetailMicroviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching happens by hand next, so attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_master_detail_microview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterDetailMicroviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // If rv_micro_view_list is missing, the refresh layout is never looked up and the message
      // names rv_micro_view_list.
      id = R.id.rv_micro_view_list;
      RecyclerView rvMicroViewList = rootView.findViewById(id);
      if (rvMicroViewList == null) {
        break missingId;
      }

      id = 2131298357;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new MasterDetailMicroviewBinding((LinearLayout) rootView, rvMicroViewList,
          refreshLayout);
    }
    // id keeps the value of the lookup that failed, which turns into the resource name at the end
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
