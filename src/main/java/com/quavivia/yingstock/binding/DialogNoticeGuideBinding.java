/*
 * Gives typed access to the views of the dialog_notice_guide layout, so callers never look them up
 * by id themselves. Both inflate overloads build the layout and pass its root to bind. bind finds
 * the nine children by id in a fixed order and constructs the holder only when all of them exist.
 * A missing child ends binding at the first gap, with a NullPointerException that names that
 * view's resource. Each instance is immutable once built and shares no state with other instances.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;

public final class DialogNoticeGuideBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and returned by getRoot. bind fills it by casting the
   * supplied view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLz;

  @NonNull
  public final ImageView ivLz;

  @NonNull
  public final ImageView ivLz1;

  @NonNull
  public final ImageView ivLz2;

  @NonNull
  public final ImageView ivLz3;

  /**
   * Declared as IconFontTextView, so the view under tv_dismiss must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final IconFontTextView tvDismiss;

  @NonNull
  public final TextView tvLz;

  @NonNull
  public final TextView tvLz1;

  @NonNull
  public final TextView tvOpenLz;

  private DialogNoticeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLz, @NonNull ImageView ivLz, @NonNull ImageView ivLz1,
      @NonNull ImageView ivLz2, @NonNull ImageView ivLz3, @NonNull IconFontTextView tvDismiss,
      @NonNull TextView tvLz, @NonNull TextView tvLz1, @NonNull TextView tvOpenLz) {
    this.rootView = rootView;
    this.clLz = clLz;
    this.ivLz = ivLz;
    this.ivLz1 = ivLz1;
    this.ivLz2 = ivLz2;
    this.ivLz3 = ivLz3;
    this.tvDismiss = tvDismiss;
    this.tvLz = tvLz;
    this.tvLz1 = tvLz1;
    this.tvOpenLz = tvOpenLz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes get no LayoutParams from a parent
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never asks the inflater to attach; it adds the view by hand instead. That way the return
    // value is always the layout root, not the parent that inflate returns on attach. parent must
    // be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_notice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_lz;
      ConstraintLayout clLz = rootView.findViewById(id);
      if (clLz == null) {
        break missingId;
      }

      id = R.id.iv_lz;
      ImageView ivLz = rootView.findViewById(id);
      if (ivLz == null) {
        break missingId;
      }

      id = R.id.iv_lz_1;
      ImageView ivLz1 = rootView.findViewById(id);
      if (ivLz1 == null) {
        break missingId;
      }

      id = R.id.iv_lz_2;
      ImageView ivLz2 = rootView.findViewById(id);
      if (ivLz2 == null) {
        break missingId;
      }

      id = R.id.iv_lz_3;
      ImageView ivLz3 = rootView.findViewById(id);
      if (ivLz3 == null) {
        break missingId;
      }

      id = R.id.tv_dismiss;
      IconFontTextView tvDismiss = rootView.findViewById(id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_lz;
      TextView tvLz = rootView.findViewById(id);
      if (tvLz == null) {
        break missingId;
      }

      id = R.id.tv_lz_1;
      TextView tvLz1 = rootView.findViewById(id);
      if (tvLz1 == null) {
        break missingId;
      }

      id = R.id.tv_open_lz;
      TextView tvOpenLz = rootView.findViewById(id);
      if (tvOpenLz == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout. Any other type throws
      // ClassCastException even after every child was found.
      return new DialogNoticeGuideBinding((ConstraintLayout) rootView, clLz, ivLz, ivLz1, ivLz2,
          ivLz3, tvDismiss, tvLz, tvLz1, tvOpenLz);
    }
    // Reached only through a break, with id holding the first missing constant in lookup order.
    // For example, if iv_lz_2 and tv_lz are both absent, the message names only iv_lz_2, because
    // its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
