/*
 * Inflates the feedback item layout and keeps its LinearLayout root plus a rounded QMUI image, an
 * inner LinearLayout and two TextViews. Each inflate call goes through bind. bind finds the four
 * children in declaration order and either returns a fully populated holder or throws, naming the
 * first missing ID. All fields are final, so a holder always points at the same views it was bound
 * to.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class FeedBackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 masterIcon;

  /**
   * This is a nested LinearLayout inside the root, not the root itself, which stays private behind
   * getRoot.
   */
  @NonNull
  public final LinearLayout qaContainer;

  @NonNull
  public final TextView masterDescription;

  @NonNull
  public final TextView masterName;

  /**
   * Only reached from bind once every child has been found, so none of these arguments is null.
   */
  private FeedBackItemBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView2 masterIcon, @NonNull LinearLayout qaContainer,
      @NonNull TextView masterDescription, @NonNull TextView masterName) {
    this.rootView = rootView;
    this.masterIcon = masterIcon;
    this.qaContainer = qaContainer;
    this.masterDescription = masterDescription;
    this.masterName = masterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout-param resolution only; attaching happens separately so the
    // inflater returns this layout's own root.
    View root = inflater.inflate(R.layout.item_master_detail_feed_back, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns the four null checks into a single exit. When a break fires, id
    // keeps the last ID tried; for example, a missing tv_master_description leaves id at
    // R.id.tv_master_description even though the two earlier views were found.
    missingId: {
      id = R.id.iv_master_icon;
      QMUIRadiusImageView2 masterIcon = rootView.findViewById(id);
      if (masterIcon == null) {
        break missingId;
      }

      id = R.id.ll_qa_container;
      LinearLayout qaContainer = rootView.findViewById(id);
      if (qaContainer == null) {
        break missingId;
      }

      id = R.id.tv_master_description;
      TextView masterDescription = rootView.findViewById(id);
      if (masterDescription == null) {
        break missingId;
      }

      id = R.id.tv_master_name;
      TextView masterName = rootView.findViewById(id);
      if (masterName == null) {
        break missingId;
      }

      return new FeedBackItemBinding((LinearLayout) rootView, masterIcon, qaContainer,
          masterDescription, masterName);
    }
    // The exception type is NullPointerException, and the message carries the missing resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
