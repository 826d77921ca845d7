/*
 * Binds the join-group-chat card, whose root is a JoinGroupChatComponent, to seven typed child
 * views: two layout containers, a rounded QMUI image and four text views, one of them with the id
 * tv_join_group_btn. inflate turns R.layout.layout_join_group_chat_component into a view tree and
 * passes its root to bind, and bind can also be called on a tree inflated elsewhere. Lookups run
 * in a fixed order and stop at the first missing id, which is then reported by resource name, so a
 * returned binding has no null fields.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.JoinGroupChatComponent;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class LayoutJoinGroupChatComponentBinding implements ViewBinding {
  @NonNull
  private final JoinGroupChatComponent rootView;

  @NonNull
  public final RelativeLayout anmlGroupGuideLayout;

  @NonNull
  public final LinearLayout anmlRightLayout;

  /**
   * The view with id iv_group_icon must be a QMUIRadiusImageView2 in the layout, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivGroupIcon;

  @NonNull
  public final TextView tvGroupDescription;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupPeopleCount;

  /**
   * Held as a plain TextView even though its id names a button, so the layout may use any TextView
   * subclass for it.
   */
  @NonNull
  public final TextView tvJoinGroupBtn;

  private LayoutJoinGroupChatComponentBinding(@NonNull JoinGroupChatComponent rootView,
      @NonNull RelativeLayout anmlGroupGuideLayout, @NonNull LinearLayout anmlRightLayout,
      @NonNull QMUIRadiusImageView2 ivGroupIcon, @NonNull TextView tvGroupDescription,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupPeopleCount,
      @NonNull TextView tvJoinGroupBtn) {
    this.rootView = rootView;
    this.anmlGroupGuideLayout = anmlGroupGuideLayout;
    this.anmlRightLayout = anmlRightLayout;
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupDescription = tvGroupDescription;
    this.tvGroupName = tvGroupName;
    this.tvGroupPeopleCount = tvGroupPeopleCount;
    this.tvJoinGroupBtn = tvJoinGroupBtn;
  }

  @Override
  @NonNull
  public JoinGroupChatComponent getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJoinGroupChatComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJoinGroupChatComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the card root rather than the parent; the parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.layout_join_group_chat_component, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJoinGroupChatComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If tv_group_name is absent, the break leaves id equal to R.id.tv_group_name and the message
    // after the block names it; tv_group_people_count and tv_join_group_btn are then never looked
    // up.
    missingId: {
      id = R.id.anml_group_guide_layout;
      RelativeLayout anmlGroupGuideLayout = rootView.findViewById(id);
      if (anmlGroupGuideLayout == null) {
        break missingId;
      }

      id = R.id.anml_right_layout;
      LinearLayout anmlRightLayout = rootView.findViewById(id);
      if (anmlRightLayout == null) {
        break missingId;
      }

      id = R.id.iv_group_icon;
      QMUIRadiusImageView2 ivGroupIcon = rootView.findViewById(id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.tv_group_description;
      TextView tvGroupDescription = rootView.findViewById(id);
      if (tvGroupDescription == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_people_count;
      TextView tvGroupPeopleCount = rootView.findViewById(id);
      if (tvGroupPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_join_group_btn;
      TextView tvJoinGroupBtn = rootView.findViewById(id);
      if (tvJoinGroupBtn == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a JoinGroupChatComponent; the binding keeps that
      // same instance as its root.
      return new LayoutJoinGroupChatComponentBinding((JoinGroupChatComponent) rootView,
          anmlGroupGuideLayout, anmlRightLayout, ivGroupIcon, tvGroupDescription, tvGroupName,
          tvGroupPeopleCount, tvJoinGroupBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
