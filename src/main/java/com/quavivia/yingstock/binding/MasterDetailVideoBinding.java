/*
 * Binds the video list layout to typed fields: a root LinearLayout, a RecyclerView kept as
 * rvVideoList, and a SmartRefreshLayout. inflate creates the layout and passes its root to bind.
 * bind resolves rv_video_list and then sl_refresh, and throws, naming the first one missing, so no
 * binding exists with a null view.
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
 * 视频
 */
public final class MasterDetailVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVideoList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private MasterDetailVideoBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVideoList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.rvVideoList = rvVideoList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, addView attaches the root, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_master_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterDetailVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rv_video_list;
      RecyclerView rvVideoList = rootView.findViewById(id);
      if (rvVideoList == null) {
        break missingId;
      }

      // The refreshLayout field is read from the sl_refresh id, so the layout must give its
      // SmartRefreshLayout that id.
      id = R.id.sl_refresh;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MasterDetailVideoBinding((LinearLayout) rootView, rvVideoList, refreshLayout);
    }
    // A layout that lacks sl_refresh ends here with that id's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
