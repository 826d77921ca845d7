/*
 * Attaches PredicateActivity's four view fields from a source view and routes back_tv clicks to
 * its onClick, then undoes both in unbind. The one-argument constructor searches the window's
 * decor view, so the content view must already be set, and unbind can succeed only once.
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

public class PredicateActivity_ViewBinding implements Unbinder {
  private PredicateActivity target;

  private View backView;

  public PredicateActivity_ViewBinding(PredicateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PredicateActivity_ViewBinding(final PredicateActivity target, View source) {
    this.target = target;

    View view;
    // mStatusBar is a plain View, so the lookup checks only that it exists; the other three must
    // also match their declared types or binding throws IllegalStateException.
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tl_tableview_title, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTextView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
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
    PredicateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTextView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
