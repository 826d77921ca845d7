/*
 * Binds the activity_master_list layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and a top bar component. inflate builds the layout and passes its root to
 * bind. bind finds the three ids in order and throws NullPointerException naming the first one
 * that is missing.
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
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMasterListBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMasterList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonTopBarComponent topBar;

  private ActivityMasterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMasterList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonTopBarComponent topBar) {
    this.rootView = rootView;
    this.rvMasterList = rvMasterList;
    this.refreshLayout = refreshLayout;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMasterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMasterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound;
    // attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.activity_master_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMasterListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break from this block leaves the id of the first missing
    // view for the report below.
    missingId: {
      id = R.id.rv_master_list;
      RecyclerView rvMasterList = rootView.findViewById(id);
      if (rvMasterList == null) {
        break missingId;
      }

      // This id is given as a literal integer instead of an R field, so the lookup only succeeds
      // if the layout's view carries exactly this value.
      id = 2131298357;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Also a literal id; the view found there must be a CommonTopBarComponent, or the assignment
      // throws ClassCastException.
      id = 2131298621;
      CommonTopBarComponent topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ActivityMasterListBinding((LinearLayout) rootView, rvMasterList, refreshLayout,
          topBar);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
