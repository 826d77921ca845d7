/*
 * Holds typed references to the headline-message screen's views: a status control, a filter row, a
 * list, its pull-to-refresh container and a tips label. Both inflate overloads build
 * fragment_new_head_line_message and hand the root to bind. bind resolves the five children by id
 * in a fixed order and throws on the first one missing. The root must be a LinearLayout, since
 * bind casts it without checking.
 */
package com.quavivia.yingstock.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentNewHeadLineMessageBinding implements ViewBinding {

  @NonNull private final LinearLayout rootLayout;

  /**
   * Found under iftSelectedStatusBtn, so the field name and the id differ; search the layout by id
   * when tracing it.
   */
  @NonNull public final IconFontTextView statusButton;

  /**
   * Found under llOnlySeeImportant.
   */
  @NonNull public final LinearLayout onlySeeImportantLayout;

  /**
   * Found under rv_radio_list.
   */
  @NonNull public final RecyclerView radioListView;

  /**
   * Found under refresh_head_line_message; a child of the root, not the root itself.
   */
  @NonNull public final SmartRefreshLayout refreshLayout;

  @NonNull public final TextView refreshTipsText;

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  private FragmentNewHeadLineMessageBinding(@NonNull LinearLayout rootLayout,
      @NonNull IconFontTextView statusButton,
      @NonNull LinearLayout onlySeeImportantLayout, @NonNull RecyclerView radioListView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView refreshTipsText) {
    this.rootLayout = rootLayout;
    this.statusButton = statusButton;
    this.onlySeeImportantLayout = onlySeeImportantLayout;
    this.radioListView = radioListView;
    this.refreshLayout = refreshLayout;
    this.refreshTipsText = refreshTipsText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewHeadLineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHeadLineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root and not the parent. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_head_line_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHeadLineMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the failure path can report which view was absent; a
    // null from findViewById skips the constructor call.
    missingId: {
      id = R.id.iftSelectedStatusBtn;
      IconFontTextView statusButton = rootView.findViewById(id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.llOnlySeeImportant;
      LinearLayout onlySeeImportantLayout = rootView.findViewById(id);
      if (onlySeeImportantLayout == null) {
        break missingId;
      }

      id = R.id.rv_radio_list;
      RecyclerView radioListView = rootView.findViewById(id);
      if (radioListView == null) {
        break missingId;
      }

      id = R.id.refresh_head_line_message;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_refresh_tips;
      TextView refreshTipsText = rootView.findViewById(id);
      if (refreshTipsText == null) {
        break missingId;
      }

      // The cast is unchecked; a root of another type throws ClassCastException instead of the
      // missing-view error.
      return new FragmentNewHeadLineMessageBinding((LinearLayout) rootView, statusButton,
          onlySeeImportantLayout, radioListView, refreshLayout, refreshTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
