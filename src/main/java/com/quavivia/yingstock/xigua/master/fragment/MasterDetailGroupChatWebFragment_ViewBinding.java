/*
 * Looks up the web view container, the progress bar and the error view by id in the inflated
 * layout. Each one is cast to its field's type and assigned to the fragment. unbind() later nulls
 * the same three fields, so the fragment no longer holds the views.
 */
package com.quavivia.yingstock.xigua.master.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;

public class MasterDetailGroupChatWebFragment_ViewBinding implements Unbinder {
  private MasterDetailGroupChatWebFragment target;

  public MasterDetailGroupChatWebFragment_ViewBinding(MasterDetailGroupChatWebFragment target,
      View source) {
    this.target = target;

    target.fl_webview_container = Utils.findRequiredViewAsType(source, R.id.fl_webview_container, "field 'fl_webview_container'", FrameLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.web_error_view, "field 'mErrorView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MasterDetailGroupChatWebFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_webview_container = null;
    target.mProgressBar = null;
    target.mErrorView = null;
  }
}
