/*
 * Looks up the fragment's views in the inflated layout, assigns them to its bound fields, and
 * wires the tip and filter views to its onClick. It keeps those two views so that unbind can
 * remove their listeners. unbind clears every field and throws if it is called a second time.
 */
package com.quavivia.yingstock.xigua.headline.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.business.widget.IconFontTextView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewHMessageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a repeated call.
   */
  private NewHMessageFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvRefreshTipsView;
  private View llOnlySeeImportantView;

  public NewHMessageFragment_ViewBinding(final NewHMessageFragment target, View source) {
    this.target = target;

    // Each required lookup finds the view by id and casts it to the field type; the quoted text
    // names the field in the error raised when the view is absent.
    target.smart_refresh = Utils.findRequiredViewAsType(source, 2131298357, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.rv_radio_list = Utils.findRequiredViewAsType(source, R.id.rv_radio_list, "field 'rv_radio_list'", RecyclerView.class);
    View view;
    // The same view fills the field and receives clicks, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_refresh_tips, "field 'tv_refresh_tips' and method 'onClick'");
    target.tv_refresh_tips = Utils.castView(view, R.id.tv_refresh_tips, "field 'tv_refresh_tips'", TextView.class);
    tvRefreshTipsView = view;
    // A debouncing listener ignores rapid repeat clicks; the instrumentation calls wrap onClick,
    // which adds its own enter and exit calls inside.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.llOnlySeeImportant, "field 'llOnlySeeImportant' and method 'onClick'");
    target.llOnlySeeImportant = Utils.castView(view, R.id.llOnlySeeImportant, "field 'llOnlySeeImportant'", LinearLayout.class);
    llOnlySeeImportantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.iftSelectedStatusBtn = Utils.findRequiredViewAsType(source, R.id.iftSelectedStatusBtn, "field 'iftSelectedStatusBtn'", IconFontTextView.class);
  }

  @Override
  public void unbind() {
    NewHMessageFragment target = this.target;
    // A second unbind fails here instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smart_refresh = null;
    target.rv_radio_list = null;
    target.tv_refresh_tips = null;
    target.llOnlySeeImportant = null;
    target.iftSelectedStatusBtn = null;

    // Listeners are removed so the views no longer reference the fragment after unbinding.
    tvRefreshTipsView.setOnClickListener(null);
    tvRefreshTipsView = null;
    llOnlySeeImportantView.setOnClickListener(null);
    llOnlySeeImportantView = null;
  }
}
