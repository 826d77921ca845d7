/*
 * Binds LandQuoteDetailActivity's single status-bar field to a view found under a root view, the
 * window's decor view by default, and clears it again on unbind.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.libs.core.R;

public class LandQuoteDetailActivity_ViewBinding implements Unbinder {
  private LandQuoteDetailActivity target;

  public LandQuoteDetailActivity_ViewBinding(LandQuoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LandQuoteDetailActivity_ViewBinding(LandQuoteDetailActivity target, View source) {
    this.target = target;

    // Fails with an error naming the field if the layout has no view with this id.
    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
  }

  @Override
  public void unbind() {
    LandQuoteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding cleared, so a second unbind throws.
    this.target = null;

    target.mStatusBar = null;
  }
}
