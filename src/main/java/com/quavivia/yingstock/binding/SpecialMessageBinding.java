/*
 * Binds the fragment_special_message layout, a RelativeLayout root with ten required children: a
 * PrivacyTipsComponent, two FillListViews, a SmartRefreshLayout, a message input row with its
 * EditText and send text, and several text, container and divider views. Callers reach bind either
 * directly with an existing root or through inflate, which builds the tree and can attach it to a
 * parent first. bind resolves the children in a fixed order and only then calls the private
 * constructor, so a partly filled binding is never created.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.PrivacyTipsComponent;
import com.libs.core.common.view.simple.FillListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SpecialMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PrivacyTipsComponent privacyTips;

  @NonNull
  public final TextView findMoreView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout inputMsgView;

  @NonNull
  public final LinearLayout mineCommView;

  /**
   * mineListView and otherListView share the FillListView type and are told apart only by the ids
   * mine_list_view and other_list_view.
   */
  @NonNull
  public final FillListView mineListView;

  @NonNull
  public final FillListView otherListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendMsgText;

  /**
   * splitLineView is kept as a plain View, so bind accepts a view of any type that carries
   * split_line_view.
   */
  @NonNull
  public final View splitLineView;

  private SpecialMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull PrivacyTipsComponent privacyTips, @NonNull TextView findMoreView,
      @NonNull EditText inputEditText, @NonNull LinearLayout inputMsgView,
      @NonNull LinearLayout mineCommView, @NonNull FillListView mineListView,
      @NonNull FillListView otherListView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView sendMsgText, @NonNull View splitLineView) {
    this.rootView = rootView;
    this.privacyTips = privacyTips;
    this.findMoreView = findMoreView;
    this.inputEditText = inputEditText;
    this.inputMsgView = inputMsgView;
    this.mineCommView = mineCommView;
    this.mineListView = mineListView;
    this.otherListView = otherListView;
    this.refreshLayout = refreshLayout;
    this.sendMsgText = sendMsgText;
    this.splitLineView = splitLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecialMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params for the root. attach stays false so
    // the return value is the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_special_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      // The privacy component is checked first; a layout missing it fails on cp_privacy before any
      // other child is examined.
      id = R.id.cp_privacy;
      PrivacyTipsComponent privacyTips = rootView.findViewById(id);
      if (privacyTips == null) {
        break missingId;
      }

      id = R.id.find_more_view;
      TextView findMoreView = rootView.findViewById(id);
      if (findMoreView == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_msg_view;
      LinearLayout inputMsgView = rootView.findViewById(id);
      if (inputMsgView == null) {
        break missingId;
      }

      id = R.id.mine_comm_view;
      LinearLayout mineCommView = rootView.findViewById(id);
      if (mineCommView == null) {
        break missingId;
      }

      id = R.id.mine_list_view;
      FillListView mineListView = rootView.findViewById(id);
      if (mineListView == null) {
        break missingId;
      }

      id = R.id.other_list_view;
      FillListView otherListView = rootView.findViewById(id);
      if (otherListView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send_msg_tv;
      TextView sendMsgText = rootView.findViewById(id);
      if (sendMsgText == null) {
        break missingId;
      }

      id = R.id.split_line_view;
      View splitLineView = rootView.findViewById(id);
      if (splitLineView == null) {
        break missingId;
      }

      // Every lookup returned non-null; the root cast requires a RelativeLayout top view.
      return new SpecialMessageBinding((RelativeLayout) rootView, privacyTips, findMoreView,
          inputEditText, inputMsgView, mineCommView, mineListView, otherListView, refreshLayout,
          sendMsgText, splitLineView);
    }
    // getResourceName needs the id to exist in the app's resources; it yields a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
