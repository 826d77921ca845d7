/*
 * Connects LogoutAccountActivity's annotated fields and click handler to the views of its layout,
 * and undoes that connection in unbind. The constructor looks up each required view under the
 * given root and stores it in the activity's fields. It then attaches debouncing listeners to the
 * return, apply and back views, and each listener forwards to the activity's onClick. Those three
 * views are also kept here so unbind can remove their listeners.
 */
package com.quavivia.yingstock.business.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LogoutAccountActivity_ViewBinding implements Unbinder {
  private LogoutAccountActivity target;

  private View returnView;

  private View logoutAccountView;

  private View backView;

  public LogoutAccountActivity_ViewBinding(LogoutAccountActivity target) {
    // With only the activity given, the window's decor view is the search root, so any view in the
    // window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutAccountActivity_ViewBinding(final LogoutAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or of the wrong type, so
    // the layout must hold all six views.
    target.ll_logout_account = Utils.findRequiredViewAsType(source, R.id.ll_logout_account, "field 'll_logout_account'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_wait = Utils.findRequiredViewAsType(source, R.id.tv_wait, "field 'tv_wait'", TextView.class);
    target.virtual_status_bar = Utils.findRequiredView(source, com.libs.core.R.id.virtual_status_bar, "field 'virtual_status_bar'");
    target.title_tv = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onClick'");
    returnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout_account, "method 'onClick'");
    logoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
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
    LogoutAccountActivity target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released with the activity.
    target.ll_logout_account = null;
    target.tv_tips = null;
    target.tv_wait = null;
    target.virtual_status_bar = null;
    target.title_tv = null;
    target.tv_mobile = null;

    // Removing the listeners drops their references to the activity, so the views stop calling
    // into it.
    returnView.setOnClickListener(null);
    returnView = null;
    logoutAccountView.setOnClickListener(null);
    logoutAccountView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
