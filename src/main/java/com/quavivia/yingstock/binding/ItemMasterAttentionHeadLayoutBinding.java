/*
 * Wraps the item_master_attention_head_layout layout under a FrameLayout root. It exposes an
 * IconFontTextView, a QMUIRadiusImageView, a ConstraintLayout, a plain View and three TextViews.
 * inflate builds the tree and calls bind, which checks each of the seven ids in turn and throws on
 * the first absent one. Otherwise it stores the found views in the final fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemMasterAttentionHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IconFontTextView closeIconView;

  /**
   * A QMUIRadiusImageView from the QMUI library. A plain ImageView under iv_icon would fail the
   * typed lookup with ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView iconView;

  /**
   * The ConstraintLayout under layout_attention_master. Other children are found from the root, so
   * moving them in or out of it does not affect bind.
   */
  @NonNull
  public final ConstraintLayout attentionLayout;

  /**
   * Typed as plain View, so the lookup accepts any view class under layout_view_close. It is bound
   * separately from closeIconView, which comes from icon_font_close_master.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final TextView addAttentionView;

  @NonNull
  public final TextView teacherDesView;

  @NonNull
  public final TextView teacherNameView;

  private ItemMasterAttentionHeadLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull IconFontTextView closeIconView, @NonNull QMUIRadiusImageView iconView,
      @NonNull ConstraintLayout attentionLayout, @NonNull View closeView,
      @NonNull TextView addAttentionView, @NonNull TextView teacherDesView,
      @NonNull TextView teacherNameView) {
    this.rootView = rootView;
    this.closeIconView = closeIconView;
    this.iconView = iconView;
    this.attentionLayout = attentionLayout;
    this.closeView = closeView;
    this.addAttentionView = addAttentionView;
    this.teacherDesView = teacherDesView;
    this.teacherNameView = teacherNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMasterAttentionHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMasterAttentionHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params of the FrameLayout root. attachToParent true needs a
    // non-null parent, and the view is added before bind checks its children.
    View root = inflater.inflate(R.layout.item_master_attention_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMasterAttentionHeadLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.icon_font_close_master;
      IconFontTextView closeIconView = rootView.findViewById(id);
      if (closeIconView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      QMUIRadiusImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.layout_attention_master;
      ConstraintLayout attentionLayout = rootView.findViewById(id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.layout_view_close;
      View closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.tv_master_add_attention;
      TextView addAttentionView = rootView.findViewById(id);
      if (addAttentionView == null) {
        break missingId;
      }

      id = R.id.tv_master_teacher_des;
      TextView teacherDesView = rootView.findViewById(id);
      if (teacherDesView == null) {
        break missingId;
      }

      id = R.id.tv_master_teacher_name;
      TextView teacherNameView = rootView.findViewById(id);
      if (teacherNameView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemMasterAttentionHeadLayoutBinding((FrameLayout) rootView, closeIconView,
          iconView, attentionLayout, closeView, addAttentionView, teacherDesView, teacherNameView);
    }
    // Example: with tv_master_teacher_des absent, five lookups pass and id holds
    // R.id.tv_master_teacher_des. getResourceName then supplies its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
