/*
 * Connects AboutAppFragment to its inflated layout. The constructor looks up each required view,
 * stores five of them in the fragment's fields, and attaches to ten views a debounced click
 * listener that forwards to the fragment's onClick. The clickable views are also kept in this
 * binder's fields so unbind can detach their listeners and drop every reference, leaving the
 * binder holding no view or fragment. The constructor must run after the layout is inflated, and
 * unbind may run only once.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AboutAppFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private AboutAppFragment target;

  /**
   * There is one field per clickable view, held only so unbind can remove its listener.
   */
  private View logoutAccountView;

  private View introductionView;

  private View backView;

  private View disclaimerView;

  private View privacyView;

  private View logoVersionView;

  private View userAgreementView;

  private View riskCheckView;

  private View aboutUsView;

  private View thirdCollectView;

  public AboutAppFragment_ViewBinding(final AboutAppFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the found view while that view is cast, stored
    // and given its listener.
    View view;
    // title_tv and back_tv resolve through com.alrevel.share.R, while the rest use
    // com.quavivia.yingstock.R. Each id must exist in the inflated layout.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mVersionCode = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.version_code_tv, "field 'mVersionCode'", TextView.class);
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_logout_account, "field 'tv_logout_account' and method 'onClick'");
    // castView checks that the found view is a TextView before it is assigned, so a layout with a
    // different widget type fails here rather than later.
    target.tv_logout_account = Utils.castView(view, com.quavivia.yingstock.R.id.tv_logout_account, "field 'tv_logout_account'", TextView.class);
    logoutAccountView = view;
    // The debouncing listener ignores taps that arrive in rapid succession, so a quick double tap
    // yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // These instrumentation calls wrap the forward to target.onClick, which itself wraps its
        // switch in the same calls.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The separator is a plain View with no click handler, so it is not kept in a binder field.
    target.view_logout_account_line = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.view_logout_account_line, "field 'view_logout_account_line'");
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.introduction_tv, "field 'introduction_tv' and method 'onClick'");
    target.introduction_tv = Utils.castView(view, com.quavivia.yingstock.R.id.introduction_tv, "field 'introduction_tv'", TextView.class);
    introductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // back_tv is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.disclaimer_tv, "method 'onClick'");
    disclaimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.privacy_tv, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.logo_version_tv, "method 'onClick'");
    logoVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.faa_user_xieyi, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_risk_check, "method 'onClick'");
    riskCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_about_us, "method 'onClick'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.third_collect, "method 'onClick'");
    thirdCollectView = view;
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
    AboutAppFragment target = this.target;
    // A second unbind call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared first so the guard above trips on any later call.
    this.target = null;

    // Only the five views assigned in the constructor are nulled on the fragment; click-only views
    // such as back_tv were never stored there.
    target.mTitleTv = null;
    target.mVersionCode = null;
    target.tv_logout_account = null;
    target.view_logout_account_line = null;
    target.introduction_tv = null;

    // Each listener is removed before its view reference is dropped, because the listener holds
    // the fragment as its target.
    logoutAccountView.setOnClickListener(null);
    logoutAccountView = null;
    introductionView.setOnClickListener(null);
    introductionView = null;
    backView.setOnClickListener(null);
    backView = null;
    disclaimerView.setOnClickListener(null);
    disclaimerView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    logoVersionView.setOnClickListener(null);
    logoVersionView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    riskCheckView.setOnClickListener(null);
    riskCheckView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    thirdCollectView.setOnClickListener(null);
    thirdCollectView = null;
  }
}
