/*
 * Binds the fragment_smart_chose layout, whose FrameLayout root contains a ListView, a
 * SmartRefreshLayout and a login block made of an ImageView button, a FrameLayout and a
 * RelativeLayout. inflate creates the tree and forwards its root to bind. bind resolves the five
 * children in a fixed order, and the constructor stores them with the root, so getRoot returns the
 * same FrameLayout that was inflated or passed in.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SmartChoseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loginButton;

  /**
   * loginFrame has the same FrameLayout type as the root but is a separate view found by fl_login.
   * findViewById also checks the root itself, so the root would be returned if it carried that id.
   */
  @NonNull
  public final FrameLayout loginFrame;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout loginLayout;

  private SmartChoseBinding(@NonNull FrameLayout rootView, @NonNull ImageView loginButton,
      @NonNull FrameLayout loginFrame, @NonNull ListView listView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout loginLayout) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginFrame = loginFrame;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.loginLayout = loginLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartChoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off yields the root FrameLayout itself; attaching afterwards keeps the
    // returned binding tied to that root.
    View root = inflater.inflate(R.layout.fragment_smart_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartChoseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_login;
      ImageView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.fl_login;
      FrameLayout loginFrame = rootView.findViewById(id);
      if (loginFrame == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout; a different root type fails even
      // with all children present.
      return new SmartChoseBinding((FrameLayout) rootView, loginButton, loginFrame, listView,
          refreshLayout, loginLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
