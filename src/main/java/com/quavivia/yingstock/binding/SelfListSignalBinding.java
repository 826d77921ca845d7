/*
 * Keeps final references to the views of component_self_list_signal under a ConstraintLayout root:
 * a title area, a MaxHeightRecycleView list, a ViewFlipper and several plain views. The inflate
 * overloads create the layout and pass its root to bind. bind checks each required id in a set
 * order and stops at the first one that is missing by throwing a NullPointerException that names
 * it. The root is exposed twice, through getRoot and through rootContainer, and both refer to one
 * object. tvTitle's id comes from com.alrevel.share.R, and every other id comes from the app's R.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.widget.MaxHeightRecycleView;

public final class SelfListSignalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is filled from R.id.b_footer, so the field name and the id differ.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * This is never looked up by id; bind sets it to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final FrameLayout flExpandContainer;

  @NonNull
  public final FrameLayout flList;

  /**
   * A ConstraintLayout Group: setting its visibility also changes the views it references in the
   * layout.
   */
  @NonNull
  public final Group gTitle;

  @NonNull
  public final ImageView ivExpandOrCollapse;

  @NonNull
  public final MaxHeightRecycleView rvSelfListSignal;

  @NonNull
  public final TextView tvSignalName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vFg;

  @NonNull
  public final View vFooter;

  @NonNull
  public final View vTop;

  @NonNull
  public final ViewFlipper vfInformation;

  /**
   * bind passes the same ConstraintLayout for rootView and rootContainer.
   */
  private SelfListSignalBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout rootContainer, @NonNull ConstraintLayout clTitle,
      @NonNull FrameLayout flExpandContainer, @NonNull FrameLayout flList, @NonNull Group gTitle,
      @NonNull ImageView ivExpandOrCollapse, @NonNull MaxHeightRecycleView rvSelfListSignal,
      @NonNull TextView tvSignalName, @NonNull TextView tvTitle, @NonNull View vBg,
      @NonNull View vFg, @NonNull View vFooter, @NonNull View vTop,
      @NonNull ViewFlipper vfInformation) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.rootContainer = rootContainer;
    this.clTitle = clTitle;
    this.flExpandContainer = flExpandContainer;
    this.flList = flList;
    this.gTitle = gTitle;
    this.ivExpandOrCollapse = ivExpandOrCollapse;
    this.rvSelfListSignal = rvSelfListSignal;
    this.tvSignalName = tvSignalName;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vFg = vFg;
    this.vFooter = vFooter;
    this.vTop = vTop;
    this.vfInformation = vfInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfListSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfListSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the inflated root and not the parent; the parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.component_self_list_signal, parent, false);
    // Asking to attach with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written, and only the first failure is reported; a layout missing
   * both b_footer and v_top fails naming b_footer.
   */
  @NonNull
  public static SelfListSignalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b_footer;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      // This cast runs after the barrier lookup but before the rest. A root that has b_footer but
      // is not a ConstraintLayout therefore fails with ClassCastException, even if later ids are
      // missing.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.fl_expand_container;
      FrameLayout flExpandContainer = rootView.findViewById(id);
      if (flExpandContainer == null) {
        break missingId;
      }

      id = R.id.fl_list;
      FrameLayout flList = rootView.findViewById(id);
      if (flList == null) {
        break missingId;
      }

      id = R.id.g_title;
      Group gTitle = rootView.findViewById(id);
      if (gTitle == null) {
        break missingId;
      }

      id = R.id.iv_expand_or_collapse;
      ImageView ivExpandOrCollapse = rootView.findViewById(id);
      if (ivExpandOrCollapse == null) {
        break missingId;
      }

      // findViewById's generic result is cast to the declared type, so a view of another class at
      // rv_self_list_signal throws ClassCastException instead of returning null.
      id = R.id.rv_self_list_signal;
      MaxHeightRecycleView rvSelfListSignal = rootView.findViewById(id);
      if (rvSelfListSignal == null) {
        break missingId;
      }

      id = R.id.tv_signal_name;
      TextView tvSignalName = rootView.findViewById(id);
      if (tvSignalName == null) {
        break missingId;
      }

      // Resolved from com.alrevel.share.R rather than the app's R class.
      id = com.alrevel.share.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_fg;
      View vFg = rootView.findViewById(id);
      if (vFg == null) {
        break missingId;
      }

      id = R.id.v_footer;
      View vFooter = rootView.findViewById(id);
      if (vFooter == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = rootView.findViewById(id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.vf_information;
      ViewFlipper vfInformation = rootView.findViewById(id);
      if (vfInformation == null) {
        break missingId;
      }

      // rootView is cast again here, and it is the same object already stored in rootContainer.
      return new SelfListSignalBinding((ConstraintLayout) rootView, barrier, rootContainer, clTitle,
          flExpandContainer, flList, gTitle, ivExpandOrCollapse, rvSelfListSignal, tvSignalName,
          tvTitle, vBg, vFg, vFooter, vTop, vfInformation);
    }
    // id holds the last value assigned before the break, which is the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
