/*
 * Binds the fragment_self_manager_dialog layout, a LinearLayout root holding a close icon, a
 * TabLayout header, finish and title text views, and a ViewPager. inflate creates the tree,
 * optionally attaches it, and calls bind. bind looks up the five views in a fixed order and builds
 * the binding only if all are present. A missing view makes it throw with that view's resource
 * name.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.quavivia.yingstock.R;

public final class FragmentSelfManagerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelfManagerClose;

  @NonNull
  public final TabLayout tbSelfManagerTabHeader;

  @NonNull
  public final TextView tvSelfManagerFinish;

  @NonNull
  public final TextView tvSelfManagerTitle;

  @NonNull
  public final ViewPager vpSelfManagerContainer;

  private FragmentSelfManagerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelfManagerClose, @NonNull TabLayout tbSelfManagerTabHeader,
      @NonNull TextView tvSelfManagerFinish, @NonNull TextView tvSelfManagerTitle,
      @NonNull ViewPager vpSelfManagerContainer) {
    this.rootView = rootView;
    this.ivSelfManagerClose = ivSelfManagerClose;
    this.tbSelfManagerTabHeader = tbSelfManagerTabHeader;
    this.tvSelfManagerFinish = tvSelfManagerFinish;
    this.tvSelfManagerTitle = tvSelfManagerTitle;
    this.vpSelfManagerContainer = vpSelfManagerContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfManagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelfManagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens manually below, and a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_self_manager_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfManagerDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; each null result breaks out of the labeled block with id
    // still pointing at the missing view.
    int id;
    missingId: {
      id = R.id.iv_self_manager_close;
      ImageView ivSelfManagerClose = rootView.findViewById(id);
      if (ivSelfManagerClose == null) {
        break missingId;
      }

      id = R.id.tb_self_manager_tab_header;
      TabLayout tbSelfManagerTabHeader = rootView.findViewById(id);
      if (tbSelfManagerTabHeader == null) {
        break missingId;
      }

      id = R.id.tv_self_manager_finish;
      TextView tvSelfManagerFinish = rootView.findViewById(id);
      if (tvSelfManagerFinish == null) {
        break missingId;
      }

      id = R.id.tv_self_manager_title;
      TextView tvSelfManagerTitle = rootView.findViewById(id);
      if (tvSelfManagerTitle == null) {
        break missingId;
      }

      id = R.id.vp_self_manager_container;
      ViewPager vpSelfManagerContainer = rootView.findViewById(id);
      if (vpSelfManagerContainer == null) {
        break missingId;
      }

      // Reaching this return means close icon, tab header, finish, title and pager were all found;
      // the root cast requires a LinearLayout root.
      return new FragmentSelfManagerDialogBinding((LinearLayout) rootView, ivSelfManagerClose,
          tbSelfManagerTabHeader, tvSelfManagerFinish, tvSelfManagerTitle, vpSelfManagerContainer);
    }
    // Lookup order decides the report: if both the title and the pager are missing, only
    // tv_self_manager_title is named, because the search stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
