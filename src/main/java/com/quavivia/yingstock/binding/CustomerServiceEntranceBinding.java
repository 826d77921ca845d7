/*
 * Binds the component_customer_service_entrance layout: a LinearLayout root holding a nested
 * LinearLayout, a QMUI radius image view, an unread label image and two text views. The inflate
 * methods create the tree and pass its root to bind. bind looks each id up in order and either
 * returns a binding with every view set or throws naming the first id it could not find.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class CustomerServiceEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsgUnReadLabel;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final QMUIRadiusImageView qmivPhoto;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvNewMsg;

  private CustomerServiceEntranceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMsgUnReadLabel, @NonNull LinearLayout llContainer,
      @NonNull QMUIRadiusImageView qmivPhoto, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvNewMsg) {
    this.rootView = rootView;
    this.ivMsgUnReadLabel = ivMsgUnReadLabel;
    this.llContainer = llContainer;
    this.qmivPhoto = qmivPhoto;
    this.tvLiveTitle = tvLiveTitle;
    this.tvNewMsg = tvNewMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerServiceEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerServiceEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here; attaching happens in the next step
    // so that root stays the layout's own LinearLayout. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_customer_service_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerServiceEntranceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_msg_un_read_label;
      ImageView ivMsgUnReadLabel = rootView.findViewById(id);
      if (ivMsgUnReadLabel == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // findViewById tests the view's own id before its children, so if the root itself carried
      // ll_container, this field would hold the root.
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.qmiv_photo;
      // The view with qmiv_photo must be a QMUIRadiusImageView or a subclass of it; a plain
      // ImageView there throws ClassCastException on assignment.
      QMUIRadiusImageView qmivPhoto = rootView.findViewById(id);
      if (qmivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_msg;
      TextView tvNewMsg = rootView.findViewById(id);
      if (tvNewMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomerServiceEntranceBinding((LinearLayout) rootView, ivMsgUnReadLabel,
          llContainer, qmivPhoto, tvLiveTitle, tvNewMsg);
    }
    // The message names only the first missing id, because the lookups above break out at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
