/*
 * Wraps the activity_other_account_list layout in an object holding its LinearLayout root, a
 * CommonTopBarComponent, and two pairs of a ConstraintLayout with a status TextView. inflate
 * passes the inflated root to bind, which finds the five children in a fixed order. The first
 * missing child aborts binding with a NullPointerException naming its id, so a built instance has
 * no null fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.CommonTopBarComponent;

public final class OtherAccountListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout weiboBindLayout;

  @NonNull
  public final ConstraintLayout wxBindLayout;

  /**
   * Must be a CommonTopBarComponent in the layout; a view of another class under commontopbar
   * throws ClassCastException in bind.
   */
  @NonNull
  public final CommonTopBarComponent topBar;

  @NonNull
  public final TextView weiboBindStatus;

  @NonNull
  public final TextView wxBindStatus;

  private OtherAccountListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout weiboBindLayout, @NonNull ConstraintLayout wxBindLayout,
      @NonNull CommonTopBarComponent topBar, @NonNull TextView weiboBindStatus,
      @NonNull TextView wxBindStatus) {
    this.rootView = rootView;
    this.weiboBindLayout = weiboBindLayout;
    this.wxBindLayout = wxBindLayout;
    this.topBar = topBar;
    this.weiboBindStatus = weiboBindStatus;
    this.wxBindStatus = wxBindStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAccountListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAccountListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view passed to bind is the layout's own root. A true
    // attachToParent adds it afterwards and then needs a non-null parent, while a non-null parent
    // on its own only supplies layout params.
    View root = inflater.inflate(R.layout.activity_other_account_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAccountListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Labeled block: a null lookup breaks to the throw after it, and success returns inside it.
    // With cl_bind_wx and tv_wx_bind_status both absent, only cl_bind_wx is reported because it is
    // checked first.
    missingId: {
      id = R.id.cl_bind_weibo;
      ConstraintLayout weiboBindLayout = rootView.findViewById(R.id.cl_bind_weibo);
      if (weiboBindLayout == null) {
        break missingId;
      }

      id = R.id.cl_bind_wx;
      ConstraintLayout wxBindLayout = rootView.findViewById(R.id.cl_bind_wx);
      if (wxBindLayout == null) {
        break missingId;
      }

      id = R.id.commontopbar;
      CommonTopBarComponent topBar = rootView.findViewById(R.id.commontopbar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_weibo_bind_status;
      TextView weiboBindStatus = rootView.findViewById(R.id.tv_weibo_bind_status);
      if (weiboBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_wx_bind_status;
      TextView wxBindStatus = rootView.findViewById(R.id.tv_wx_bind_status);
      if (wxBindStatus == null) {
        break missingId;
      }

      // Unchecked cast: the layout's top view must be a LinearLayout, or this throws
      // ClassCastException after all five lookups have succeeded.
      return new OtherAccountListBinding((LinearLayout) rootView, weiboBindLayout, wxBindLayout,
          topBar, weiboBindStatus, wxBindStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
