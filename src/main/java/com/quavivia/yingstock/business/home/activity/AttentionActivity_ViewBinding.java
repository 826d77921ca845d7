/*
 * Binds AttentionActivity's annotated view fields and its back-button click to views found by id,
 * and unbind reverses it. Every lookup is required and throws when a view is missing, so binding
 * must happen after the layout is in place.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AttentionActivity_ViewBinding implements Unbinder {
  private AttentionActivity target;

  private View backView;

  public AttentionActivity_ViewBinding(AttentionActivity target) {
    // Looks views up from the window's decor view, which contains the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public AttentionActivity_ViewBinding(final AttentionActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTextView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
    // A debounced listener forwards taps on the back view to the activity's onClick, inside the
    // instrumentation enter and exit calls.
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
    AttentionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTextView = null;

    // Detaching the listener stops the view from keeping a reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
