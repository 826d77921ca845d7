/*
 * Binds SelectStockFragment's title text, right text and radio group fields from the inflated
 * view. Clicks on the right text and back views go to the fragment's onClick through debouncing
 * listeners. unbind clears those fields and listeners and may run only once.
 */
package com.quavivia.yingstock.business.home.fragment;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelectStockFragment_ViewBinding implements Unbinder {
  private SelectStockFragment target;

  /**
   * Both views are kept only so that unbind can remove the click listeners set on them.
   */
  private View rightTvView;

  private View backTvView;

  public SelectStockFragment_ViewBinding(final SelectStockFragment target, View source) {
    this.target = target;

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // One lookup serves both the mRightTv field and its click listener, which is why the error
    // description names both.
    View view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.right_tv, "field 'mRightTv' and method 'onClick'");
    target.mRightTv = Utils.castView(view, com.quavivia.yingstock.R.id.right_tv, "field 'mRightTv'", TextView.class);
    rightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mSelectStockRadioGroup = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.select_stock_radio_group, "field 'mSelectStockRadioGroup'", RadioGroup.class);
    // The back view gets a click listener but no field, so the fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    SelectStockFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mRightTv = null;
    target.mSelectStockRadioGroup = null;

    rightTvView.setOnClickListener(null);
    rightTvView = null;
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
