/*
 * Binds the introduction section of a master detail page: a MasterDetailIntroductionComponent
 * root, a LinearLayout with id ll_introduction_list and a TextView with id tv_expand. inflate
 * builds R.layout.layout_master_detail_introduction_component and hands the root to bind. bind
 * finds both children and throws on the first one missing, so a returned binding holds no nulls.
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
import com.quavivia.yingstock.xigua.component.MasterDetailIntroductionComponent;

public final class LayoutMasterDetailIntroductionComponentBinding implements ViewBinding {
  @NonNull
  private final MasterDetailIntroductionComponent rootView;

  @NonNull
  public final LinearLayout llIntroductionList;

  @NonNull
  public final TextView tvExpand;

  private LayoutMasterDetailIntroductionComponentBinding(
      @NonNull MasterDetailIntroductionComponent rootView,
      @NonNull LinearLayout llIntroductionList, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.llIntroductionList = llIntroductionList;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public MasterDetailIntroductionComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMasterDetailIntroductionComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMasterDetailIntroductionComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the section root; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.layout_master_detail_introduction_component, parent,
        false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMasterDetailIntroductionComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed find breaks out of this block with id still set to the failing id; for example, a
    // missing tv_expand skips the return and reaches the throw naming tv_expand.
    missingId: {
      id = R.id.ll_introduction_list;
      LinearLayout llIntroductionList = rootView.findViewById(id);
      if (llIntroductionList == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      // The root is cast to MasterDetailIntroductionComponent only after both lookups succeed; a
      // root of another type fails here with a ClassCastException.
      return new LayoutMasterDetailIntroductionComponentBinding((MasterDetailIntroductionComponent) rootView, llIntroductionList, tvExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
