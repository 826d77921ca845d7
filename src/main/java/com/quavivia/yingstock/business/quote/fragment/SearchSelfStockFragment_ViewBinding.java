/*
 * Binds SearchSelfStockFragment to its layout. Nine fields are looked up by id and must exist with
 * the expected types. Three views, for cancel, clear and history deletion, all send clicks to the
 * fragment's single onClick, which must tell them apart by the view passed in. Each click runs the
 * fragment handler between instrumentation enter and exit calls. unbind undoes this once: it nulls
 * the fields, detaches the three listeners and drops the view references.
 */
package com.quavivia.yingstock.business.quote.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.quavivia.yingstock.R;
import com.quavivia.yingstock.xigua.component.PopularTuyereEntranceIndicatorComponent;
import com.libs.core.common.view.simple.ClearEditText;
import com.libs.core.common.view.simple.FillListView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SearchSelfStockFragment_ViewBinding implements Unbinder {
  private SearchSelfStockFragment target;

  /**
   * These three views are kept only so unbind can remove their listeners, since the fragment has
   * no field for them.
   */
  private View cancelView;

  private View clearView;

  private View deleteHistoryView;

  public SearchSelfStockFragment_ViewBinding(final SearchSelfStockFragment target, View source) {
    this.target = target;

    View view;
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.stock_search_edit, "field 'mEditText'", ClearEditText.class);
    target.normal_page_view = Utils.findRequiredViewAsType(source, R.id.normal_page_view, "field 'normal_page_view'", LinearLayout.class);
    target.history_result_view = Utils.findRequiredViewAsType(source, R.id.history_result_view, "field 'history_result_view'", LinearLayout.class);
    target.mSearchHistoryLV = Utils.findRequiredViewAsType(source, R.id.search_history_lv, "field 'mSearchHistoryLV'", FillListView.class);
    target.vpContainer = Utils.findRequiredViewAsType(source, R.id.vpContainer, "field 'vpContainer'", ViewPager2.class);
    target.cpIndicator = Utils.findRequiredViewAsType(source, R.id.cpIndicator, "field 'cpIndicator'", PopularTuyereEntranceIndicatorComponent.class);
    target.llSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.llSearchResultContainer, "field 'llSearchResultContainer'", LinearLayout.class);
    target.stTabLayout = Utils.findRequiredViewAsType(source, R.id.stTabLayout, "field 'stTabLayout'", CommonTabLayout.class);
    target.vpSearchResultContainer = Utils.findRequiredViewAsType(source, R.id.vpSearchResultContainer, "field 'vpSearchResultContainer'", ViewPager2.class);
    // Looked up without a type check because only a listener is attached; the description string
    // names the method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    cancelView = view;
    // The debouncing base class ignores further clicks on any debounced view until the main thread
    // runs the re-enable it posts, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {

        NBSActionInstrumentation.onClickEventEnter(source, this);
        target.onClick(source);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearView, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {

        NBSActionInstrumentation.onClickEventEnter(source, this);
        target.onClick(source);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iftDeleteHistorySearch, "method 'onClick'");
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {

        NBSActionInstrumentation.onClickEventEnter(source, this);
        target.onClick(source);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSelfStockFragment target = this.target;
    // Calling unbind twice throws because target is nulled on the first call; the three click
    // views are set whenever the constructor has completed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.normal_page_view = null;
    target.history_result_view = null;
    target.mSearchHistoryLV = null;
    target.vpContainer = null;
    target.cpIndicator = null;
    target.llSearchResultContainer = null;
    target.stTabLayout = null;
    target.vpSearchResultContainer = null;

    // Detaching matters because each anonymous listener holds the fragment through the captured
    // target parameter.
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
  }
}
