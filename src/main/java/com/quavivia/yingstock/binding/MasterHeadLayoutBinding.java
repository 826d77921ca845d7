/*
 * Inflates the master header layout and keeps its LinearLayout root, a QMUI rounded image, a
 * second ImageView and a name TextView. The inflate methods pass the tree to bind. bind looks up
 * the three children in turn and builds the holder only if all are found; a missing one ends the
 * search and is reported by resource name.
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

public final class MasterHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A QMUIRadiusImageView from the QMUI library, distinct from the QMUIRadiusImageView2 used
   * elsewhere.
   */
  @NonNull
  public final QMUIRadiusImageView icon;

  @NonNull
  public final ImageView liveIcon;

  @NonNull
  public final TextView teacherName;

  /**
   * Private, so instances only come from bind, which has already null-checked all three views.
   */
  private MasterHeadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView icon, @NonNull ImageView liveIcon,
      @NonNull TextView teacherName) {
    this.rootView = rootView;
    this.icon = icon;
    this.liveIcon = liveIcon;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the manual attach below keeps the return value as
    // this layout's root.
    View root = inflater.inflate(R.layout.item_master_head_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_icon, iv_live_icon, tv_master_teacher_name. If iv_icon is missing, id stays
    // R.id.iv_icon and the other two are never searched.
    missingId: {
      id = R.id.iv_icon;
      QMUIRadiusImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_live_icon;
      ImageView liveIcon = rootView.findViewById(id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.tv_master_teacher_name;
      TextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top-level element is not a LinearLayout.
      return new MasterHeadLayoutBinding((LinearLayout) rootView, icon, liveIcon, teacherName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
