/*
 * Binds the master detail home layout to typed fields: a root LinearLayout, a RecyclerView kept as
 * rvContainer, and a SmartRefreshLayout. inflate creates the layout and passes its root to bind.
 * bind checks the two children in order and either returns the binding or throws with the name of
 * the first id it could not find.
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

public final class MasterDetailHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MasterDetailHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContainer, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rvContainer = rvContainer;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterDetailHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller gets a detached root to add somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterDetailHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent set the root's layout params without adding it. The
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_master_detail_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterDetailHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // rv_container is checked before the refresh layout, so when both are missing the message
      // names rv_container.
      id = R.id.rv_container;
      RecyclerView rvContainer = rootView.findViewById(id);
      if (rvContainer == null) {
        break missingId;
      }

      id = 2131298357;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // both children were found.
      return new MasterDetailHomeBinding((LinearLayout) rootView, rvContainer, refreshLayout);
    }
    // Only a break reaches this line. getResourceName itself throws Resources.NotFoundException
    // when the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
