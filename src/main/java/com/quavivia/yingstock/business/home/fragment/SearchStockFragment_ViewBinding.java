/*
 * Connects SearchStockFragment to its layout. Each bound field is looked up in the source view and
 * cast to its declared type, and a missing view fails with the quoted field name. Four views
 * (et_input, cancel_tv, get_diagnose_view, clean_history) get debouncing click listeners that
 * forward to the fragment's onClick, each wrapped in instrumentation enter and exit calls. unbind
 * reverses this: it nulls the fragment fields, detaches the listeners and drops the stored views,
 * and any second call throws.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.common.view.simple.FillListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SearchStockFragment_ViewBinding implements Unbinder {
  private SearchStockFragment target;

  /**
   * The views that carry listeners are kept so that unbind can detach them later.
   */
  private View editTextView;

  private View cancelView;

  private View getDiagnoseView;

  private View cleanHistoryView;

  public SearchStockFragment_ViewBinding(final SearchStockFragment target, View source) {
    this.target = target;

    View view;
    // et_input is both a field and a click target, so it is looked up once, cast into mEditText,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'mEditText' and method 'onClick'");
    target.mEditText = Utils.castView(view, R.id.et_input, "field 'mEditText'", ClearEditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mNormalPageView = Utils.findRequiredViewAsType(source, R.id.normal_page_view, "field 'mNormalPageView'", LinearLayout.class);
    target.mTodayCountText = Utils.findRequiredViewAsType(source, R.id.today_count_tv, "field 'mTodayCountText'", TextView.class);
    target.mHistoryCountText = Utils.findRequiredViewAsType(source, R.id.history_count_tv, "field 'mHistoryCountText'", TextView.class);
    target.mFreeCountText = Utils.findRequiredViewAsType(source, R.id.free_count_tv, "field 'mFreeCountText'", TextView.class);
    target.mStarStockView = Utils.findRequiredViewAsType(source, R.id.star_stock_view, "field 'mStarStockView'", LinearLayout.class);
    target.mStarStockLV = Utils.findRequiredViewAsType(source, R.id.star_stock_lv, "field 'mStarStockLV'", FillListView.class);
    target.mHistoryResultView = Utils.findRequiredViewAsType(source, R.id.history_result_view, "field 'mHistoryResultView'", LinearLayout.class);
    target.mSearchHistoryLV = Utils.findRequiredViewAsType(source, R.id.search_history_lv, "field 'mSearchHistoryLV'", FillListView.class);
    target.mSearchResultView = Utils.findRequiredViewAsType(source, R.id.search_result_view, "field 'mSearchResultView'", LinearLayout.class);
    target.mSearchResultLV = Utils.findRequiredViewAsType(source, R.id.search_result_lv, "field 'mSearchResultLV'", FillListView.class);
    // cancel_tv, get_diagnose_view and clean_history are click targets only, so no fragment field
    // holds them.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_diagnose_view, "method 'onClick'");
    getDiagnoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_history, "method 'onClick'");
    cleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    SearchStockFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind fails here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.mNormalPageView = null;
    target.mTodayCountText = null;
    target.mHistoryCountText = null;
    target.mFreeCountText = null;
    target.mStarStockView = null;
    target.mStarStockLV = null;
    target.mHistoryResultView = null;
    target.mSearchHistoryLV = null;
    target.mSearchResultView = null;
    target.mSearchResultLV = null;

    // Removing the listeners stops these views from keeping a reference to the fragment through
    // the anonymous listeners after unbinding.
    editTextView.setOnClickListener(null);
    editTextView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    getDiagnoseView.setOnClickListener(null);
    getDiagnoseView = null;
    cleanHistoryView.setOnClickListener(null);
    cleanHistoryView = null;
  }
}
