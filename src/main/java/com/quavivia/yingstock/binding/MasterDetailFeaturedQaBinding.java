/*
 * Binds the featured Q&A layout to eleven typed child views under a RelativeLayout root: a
 * NestedScrollView, two FillListViews, an input row with an EditText and a send TextView, plus
 * other TextViews and one plain View. inflate inflates the layout and passes its root to bind.
 * bind resolves the ids one by one in a fixed order and either returns a binding whose fields are
 * all non-null or throws, naming the first id it could not resolve. The fields are public and
 * final, so callers read the views directly and cannot reassign them.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.FillListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 精选问答
 */
public final class MasterDetailFeaturedQaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView findMoreView;

  @NonNull
  public final EditText inputEditText;

  @NonNull
  public final LinearLayout inputMsgView;

  @NonNull
  public final LinearLayout mineCommView;

  @NonNull
  public final FillListView mineListView;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final FillListView otherListView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView sendMsgView;

  @NonNull
  public final View splitLineView;

  @NonNull
  public final TextView hintView;

  private MasterDetailFeaturedQaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView findMoreView, @NonNull EditText inputEditText,
      @NonNull LinearLayout inputMsgView, @NonNull LinearLayout mineCommView,
      @NonNull FillListView mineListView, @NonNull NestedScrollView nsvContainer,
      @NonNull FillListView otherListView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView sendMsgView, @NonNull View splitLineView, @NonNull TextView hintView) {
    this.rootView = rootView;
    this.findMoreView = findMoreView;
    this.inputEditText = inputEditText;
    this.inputMsgView = inputMsgView;
    this.mineCommView = mineCommView;
    this.mineListView = mineListView;
    this.nsvContainer = nsvContainer;
    this.otherListView = otherListView;
    this.refreshLayout = refreshLayout;
    this.sendMsgView = sendMsgView;
    this.splitLineView = splitLineView;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterDetailFeaturedQaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterDetailFeaturedQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step, and that step
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_master_detail_featured_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterDetailFeaturedQaBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both find_more_view and tv_hint
      // are absent, the error names find_more_view.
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
      // FillListView comes from the core library. Any view with this id that is not a FillListView
      // fails the assignment with ClassCastException.
      FillListView mineListView = rootView.findViewById(id);
      if (mineListView == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      NestedScrollView nsvContainer = rootView.findViewById(id);
      if (nsvContainer == null) {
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

      // Field names do not always match their ids: sendMsgView is read from send_msg_tv, and
      // hintView below is read from tv_hint.
      id = R.id.send_msg_tv;
      TextView sendMsgView = rootView.findViewById(id);
      if (sendMsgView == null) {
        break missingId;
      }

      id = R.id.split_line_view;
      // Typed as a plain View, so any widget with this id satisfies the lookup.
      View splitLineView = rootView.findViewById(id);
      if (splitLineView == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      // All eleven children were found at this point. The root itself must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new MasterDetailFeaturedQaBinding((RelativeLayout) rootView, findMoreView, inputEditText,
          inputMsgView, mineCommView, mineListView, nsvContainer, otherListView, refreshLayout,
          sendMsgView, splitLineView, hintView);
    }
    // id holds the last value assigned before the break. That is the id whose lookup returned
    // null, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
