/*
 * Connects AppSettingFragment to its inflated layout. The constructor looks up each required view,
 * stores it in the fragment's fields and attaches debouncing click listeners. Each listener
 * forwards to the fragment's onClick inside an instrumentation enter/exit pair. unbind reverses
 * this exactly once, clearing the fragment's view fields and detaching every listener it set.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AppSettingFragment_ViewBinding implements Unbinder {
  private AppSettingFragment target;

  /**
   * The four clicked views are kept here only so that unbind can remove their listeners.
   */
  private View viewBackTv;

  private View viewAuthorityTv;

  private View viewLayoutPush;

  private View viewRecommendSwitch;

  public AppSettingFragment_ViewBinding(final AppSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so
    // layout changes must keep these ids and types.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'back_tv' and method 'onClick'");
    target.back_tv = Utils.castView(view, R.id.back_tv, "field 'back_tv'", TextView.class);
    viewBackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's onClick opens its own enter/exit pair, so each tap runs a nested pair of
        // instrumentation calls.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // tv_push_text is bound only as a field for the onResume text and gets no listener.
    target.tv_push_text = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_push_text, "field 'tv_push_text'", TextView.class);
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.tv_recommend_switch, "field 'tv_recommend_switch' and method 'onClick'");
    target.tv_recommend_switch = Utils.castView(view, com.quavivia.yingstock.R.id.tv_recommend_switch, "field 'tv_recommend_switch'", IconFontTextView.class);
    viewRecommendSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // authority_tv gets a listener but no field, and the fragment holds no field for it.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.authority_tv, "method 'onClick'");
    viewAuthorityTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.layout_push, "method 'onClick'");
    viewLayoutPush = view;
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
    AppSettingFragment target = this.target;
    // A second unbind call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.back_tv = null;
    target.tv_push_text = null;
    target.tv_recommend_switch = null;

    // Each listener captures target, so detaching them stops the views from keeping the fragment
    // reachable after unbind.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewRecommendSwitch.setOnClickListener(null);
    viewRecommendSwitch = null;
    viewAuthorityTv.setOnClickListener(null);
    viewAuthorityTv = null;
    viewLayoutPush.setOnClickListener(null);
    viewLayoutPush = null;
  }
}
