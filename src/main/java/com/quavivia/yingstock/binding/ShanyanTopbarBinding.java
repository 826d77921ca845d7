/*
 * Binds a LinearLayout top bar that holds a back ImageView and a skip TextView. Either inflate
 * overload builds the tree and calls bind, which finds both children and only then calls the
 * private constructor. A missing child ends bind with a NullPointerException naming that child's
 * id.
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

import com.quavivia.yingstock.R;

public final class ShanyanTopbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView llBackBtn;

  @NonNull
  public final TextView tvSkip;

  private ShanyanTopbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView llBackBtn,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.llBackBtn = llBackBtn;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanyanTopbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShanyanTopbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root takes layout params from parent; attaching, when
    // requested, happens through the addView call and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shanyan_topbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShanyanTopbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The back button is checked first, so when both views are missing the error names
      // ll_back_btn.
      id = R.id.ll_back_btn;
      ImageView llBackBtn = rootView.findViewById(id);
      if (llBackBtn == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so after a break it still holds the id of the view
      // that failed.
      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ShanyanTopbarBinding((LinearLayout) rootView, llBackBtn, tvSkip);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
