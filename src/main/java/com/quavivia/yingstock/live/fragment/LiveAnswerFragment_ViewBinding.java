/*
 * Binds the fragment's three views by id and routes taps on the gift-box image to the fragment's
 * onClick through a debouncing listener. unbind clears those fields and the listener; a second
 * call throws IllegalStateException.
 */
package com.quavivia.yingstock.live.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.quavivia.yingstock.live.component.AnswerComponent;
import com.quavivia.yingstock.live.component.RankComponent;

public class LiveAnswerFragment_ViewBinding implements Unbinder {
  private LiveAnswerFragment target;

  private View giftBoxView;

  public LiveAnswerFragment_ViewBinding(final LiveAnswerFragment target, View source) {
    this.target = target;

    View view;
    target.cp_answer = Utils.findRequiredViewAsType(source, R.id.cp_answer, "field 'cp_answer'", AnswerComponent.class);
    // The gift-box view is kept in its own field so unbind can still remove its listener after the
    // target's fields are cleared.
    view = Utils.findRequiredView(source, R.id.iv_gift_box, "field 'iv_gift_box' and method 'onClick'");
    target.iv_gift_box = Utils.castView(view, R.id.iv_gift_box, "field 'iv_gift_box'", ImageView.class);
    giftBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cp_rank = Utils.findRequiredViewAsType(source, R.id.cp_rank, "field 'cp_rank'", RankComponent.class);
  }

  @Override
  public void unbind() {
    LiveAnswerFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.cp_answer = null;
    target.iv_gift_box = null;
    target.cp_rank = null;

    giftBoxView.setOnClickListener(null);
    giftBoxView = null;
  }
}
