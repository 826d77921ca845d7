/*
 * Binds the image selector activity's views to its fields and sends clicks on the finish button
 * and the back icon to the activity's onClick. The constructor looks up each required view under a
 * root view, assigns it to the matching field on the target, and keeps the two clickable views so
 * their listeners can be detached later. unbind nulls every bound field and removes both
 * listeners. It may run only once per binding.
 */
package com.quavivia.yingstock.common.image.selector;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ImageSelectorActivity_ViewBinding implements Unbinder {
  private ImageSelectorActivity target;

  private View finishBtnView;

  private View backView;

  public ImageSelectorActivity_ViewBinding(ImageSelectorActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups below find nothing to bind.
    this(target, target.getWindow().getDecorView());
  }

  public ImageSelectorActivity_ViewBinding(final ImageSelectorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = Utils.castView(view, R.id.finish_btn, "field 'mFinishBtn'", Button.class);
    finishBtnView = view;
    // The enter and exit calls bracket the activity's handler, so the instrumentation sees both
    // the start and the end of each click. The debouncing base class drops clicks that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mDateBarTv = Utils.findRequiredViewAsType(source, R.id.float_date_bar, "field 'mDateBarTv'", TextView.class);
    target.mOverlayView = Utils.findRequiredViewAsType(source, R.id.overlay_bg, "field 'mOverlayView'", ImageView.class);
    target.mAnchorView = Utils.findRequiredView(source, R.id.footer_lay, "field 'mAnchorView'");
    target.mPhotoNameBtn = Utils.findRequiredViewAsType(source, R.id.photo_name_btn, "field 'mPhotoNameBtn'", Button.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.preview_btn, "field 'mPreviewBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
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
    ImageSelectorActivity target = this.target;
    // target is nulled straight after this check, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFinishBtn = null;
    target.mRecyclerView = null;
    target.mDateBarTv = null;
    target.mOverlayView = null;
    target.mAnchorView = null;
    target.mPhotoNameBtn = null;
    target.mPreviewBtn = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes, which capture target.
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
