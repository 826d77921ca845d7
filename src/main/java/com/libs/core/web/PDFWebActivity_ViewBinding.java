/*
 * Butter Knife view binding for PDFWebActivity. The constructor looks up each required view in the
 * source view, assigns it to an activity field, and connects the back and share views to the
 * activity's onClick. Each click goes through a debouncing listener and is wrapped in NBS click
 * instrumentation. unbind reverses all of this, clearing every field and both listeners, and can
 * succeed only once per binding.
 */
package com.libs.core.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PDFWebActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the binding as already
   * cleared.
   */
  private PDFWebActivity target;

  /**
   * Kept only so that unbind can detach the click listener later.
   */
  private View backTvView;

  private View shareTvView;

  public PDFWebActivity_ViewBinding(PDFWebActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public PDFWebActivity_ViewBinding(final PDFWebActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, so a layout without any of
    // these ids fails at bind time rather than later.
    target.viewPdfTopBar = Utils.findRequiredView(source, R.id.viewPdfTopBar, "field 'viewPdfTopBar'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.web_error_view, "field 'mErrorView'", LinearLayout.class);
    target.mTitleLay = Utils.findRequiredViewAsType(source, R.id.title_lay, "field 'mTitleLay'", RelativeLayout.class);
    // This view both fills a field and takes a listener, so it is fetched once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackView' and method 'onClick'");
    target.mBackView = Utils.castView(view, R.id.back_tv, "field 'mBackView'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the activity's handler so the NBS agent records the
        // click around it.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'mShareView' and method 'onClick'");
    target.mShareView = Utils.castView(view, R.id.share_tv, "field 'mShareView'", TextView.class);
    shareTvView = view;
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
    PDFWebActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPdfTopBar = null;
    target.mWebView = null;
    target.mProgressBar = null;
    target.mErrorView = null;
    target.mTitleLay = null;
    target.mBackView = null;
    target.mTitleView = null;
    target.mShareView = null;

    // Listeners are removed through the kept views, because the activity fields holding the same
    // views were nulled above.
    backTvView.setOnClickListener(null);
    backTvView = null;
    shareTvView.setOnClickListener(null);
    shareTvView = null;
  }
}
