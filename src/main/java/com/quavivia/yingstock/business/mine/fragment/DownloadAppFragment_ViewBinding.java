/*
 * Wires DownloadAppFragment's views with ButterKnife. The constructor looks up the title, message
 * and both buttons in the inflated source view and assigns them to the fragment's fields. It also
 * attaches debouncing click listeners that forward to target.onClick. The button views are kept in
 * fields so unbind can detach their listeners, and unbind clears everything and may run only once.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DownloadAppFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and its null state is what marks the bindings as cleared.
   */
  private DownloadAppFragment target;

  private View viewPositiveBtn;

  private View viewNegativeBtn;

  public DownloadAppFragment_ViewBinding(final DownloadAppFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type.
    // The quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    // The view is found first and cast afterwards, so the same View both fills mOk and is kept in
    // viewPositiveBtn for unbind.
    view = Utils.findRequiredView(source, R.id.positive_btn, "field 'mOk' and method 'onClick'");
    target.mOk = Utils.castView(view, R.id.positive_btn, "field 'mOk'", TextView.class);
    viewPositiveBtn = view;
    // ButterKnife's debouncing listener drops clicks that come before the next frame, so a quick
    // double tap reaches onClick once rather than starting two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_btn, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.negative_btn, "field 'mCancel'", TextView.class);
    viewNegativeBtn = view;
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
    DownloadAppFragment target = this.target;
    // A second call throws instead of passing silently, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mOk = null;
    target.mCancel = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners and, through
    // them, the fragment.
    viewPositiveBtn.setOnClickListener(null);
    viewPositiveBtn = null;
    viewNegativeBtn.setOnClickListener(null);
    viewNegativeBtn = null;
  }
}
