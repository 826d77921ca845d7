/*
 * Binds MasterActivity's view fields and its back-button click. The constructor looks each id up
 * under the source view, assigns the target's fields and routes back_tv clicks to target.onClick.
 * unbind reverses this and can run only once. Required lookups throw if an id is missing or the
 * view has the wrong type.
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

public class MasterActivity_ViewBinding implements Unbinder {
  private MasterActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backView;

  public MasterActivity_ViewBinding(MasterActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public MasterActivity_ViewBinding(final MasterActivity target, View source) {
    this.target = target;

    View view;
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
    target.mTitleView = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.title_tv, "field 'mTitleView'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, com.alrevel.share.R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    backView = view;
    // Debounced listener, so rapid repeated taps do not each reach onClick. The NBS calls wrap the
    // forwarded call.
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
    MasterActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mTitleView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
