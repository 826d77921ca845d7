/*
 * Attaches RadioListActivity's four view fields from a source view and sends back_title clicks to
 * onViewClicked, then undoes both in unbind. The one-argument constructor searches the window's
 * decor view, so the content view must be set first. Each lookup throws IllegalStateException if
 * the id is missing or the view has the wrong type.
 */
package com.quavivia.yingstock.business.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.libs.core.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RadioListActivity_ViewBinding implements Unbinder {
  private RadioListActivity target;

  private View backTitleView;

  public RadioListActivity_ViewBinding(RadioListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RadioListActivity_ViewBinding(final RadioListActivity target, View source) {
    this.target = target;

    View view;
    target.virtualStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'virtualStatusBar'");
    // back_title is both a field and a click target, so it is found once, cast to ImageView for
    // the field, and kept in backTitleView so unbind can clear its listener.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.back_title, "field 'backTitle' and method 'onViewClicked'");
    target.backTitle = Utils.castView(view, com.quavivia.yingstock.R.id.back_title, "field 'backTitle'", ImageView.class);
    backTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.magicTab = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.magic_tab, "field 'magicTab'", MagicIndicator.class);
    target.vpRadioList = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.vp_radio_list, "field 'vpRadioList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RadioListActivity target = this.target;
    // Because target was cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.virtualStatusBar = null;
    target.backTitle = null;
    target.magicTab = null;
    target.vpRadioList = null;

    // Clearing the listener releases the anonymous class's reference to the activity.
    backTitleView.setOnClickListener(null);
    backTitleView = null;
  }
}
