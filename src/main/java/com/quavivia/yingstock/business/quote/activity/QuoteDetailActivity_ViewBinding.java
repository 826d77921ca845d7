/*
 * Binds QuoteDetailActivity's mStatusBar to the virtual_status_bar view under a root view, by
 * default the window's decor view, and throws if that view is missing. unbind clears the field and
 * throws if it is called a second time.
 */
package com.quavivia.yingstock.business.quote.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.libs.core.R;

public class QuoteDetailActivity_ViewBinding implements Unbinder {
  private QuoteDetailActivity target;

  public QuoteDetailActivity_ViewBinding(QuoteDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuoteDetailActivity_ViewBinding(QuoteDetailActivity target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.virtual_status_bar, "field 'mStatusBar'");
  }

  @Override
  public void unbind() {
    QuoteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
  }
}
