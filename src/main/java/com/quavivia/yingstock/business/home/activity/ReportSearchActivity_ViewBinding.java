/*
 * Connects the activity's view fields and its two clickable views to the inflated layout, then
 * undoes that connection on unbind. The constructor looks up each id in the given root view and
 * assigns it to the matching field. Both the cancel and clear views get debounced listeners that
 * forward to the activity's onClick inside tracing calls. Those two views are kept in fields so
 * unbind can detach their listeners. Unbind nulls every binding and throws if it is called a
 * second time.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.common.view.simple.FillListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ReportSearchActivity_ViewBinding implements Unbinder {
  private ReportSearchActivity target;

  public ReportSearchActivity_ViewBinding(ReportSearchActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportSearchActivity_ViewBinding(final ReportSearchActivity target, View source) {
    this.target = target;
    // The status bar id comes from the imported core R, while the rest use the app's R by full
    // name; a missing view or wrong type throws, naming the field in the message.
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mEditText = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.visual_lottie, "field 'mEditText'", ClearEditText.class);
    target.mHistoryResultView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.history_result_view, "field 'mHistoryResultView'", LinearLayout.class);
    target.mSearchHistoryLV = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.search_history_lv, "field 'mSearchHistoryLV'", FillListView.class);
    target.mSearchResultView = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.search_result_view, "field 'mSearchResultView'", LinearLayout.class);
    target.mSearchResultLV = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.search_result_lv, "field 'mSearchResultLV'", FillListView.class);
    View view;
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.cancel_tv, "method 'onClick'");
    cancelView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap cannot finish the
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.clean_history, "method 'onClick'");
    cleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  private View cancelView;
  private View cleanView;

  @Override
  public void unbind() {
    ReportSearchActivity target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mStatusBar = null;
    target.mEditText = null;
    target.mHistoryResultView = null;
    target.mSearchHistoryLV = null;
    target.mSearchResultView = null;
    target.mSearchResultLV = null;

    // Detaching the listeners drops the views' references to this binding and, through it, to the
    // activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
