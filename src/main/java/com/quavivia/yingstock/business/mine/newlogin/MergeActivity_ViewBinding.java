/*
 * Connects MergeActivity's fields to views in a root view and routes four clickable views to its
 * onClick. Every bound id is required, so a layout missing any of them fails at construction.
 * unbind nulls the activity's fields and removes the click listeners, and a second unbind throws.
 */
package com.quavivia.yingstock.business.mine.newlogin;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavivia.yingstock.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public class MergeActivity_ViewBinding implements Unbinder {
  private MergeActivity target;

  /**
   * Click views are kept here so that unbind can remove their listeners. back_tv has no activity
   * field, so viewBack is its only reference.
   */
  private View viewSaveOldAccount;

  private View viewSaveNewAccount;

  private View viewNoMerge;

  private View viewBack;

  /**
   * Uses the activity's window decor view as the root for all lookups.
   */
  public MergeActivity_ViewBinding(MergeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MergeActivity_ViewBinding(final MergeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_old_account = Utils.findRequiredViewAsType(source, R.id.tv_old_account, "field 'tv_old_account'", TextView.class);
    target.tv_old_name = Utils.findRequiredViewAsType(source, R.id.tv_old_name, "field 'tv_old_name'", TextView.class);
    target.tv_old_name_style = Utils.findRequiredViewAsType(source, R.id.tv_old_name_style, "field 'tv_old_name_style'", TextView.class);
    target.tv_old_name_time = Utils.findRequiredViewAsType(source, R.id.tv_old_name_time, "field 'tv_old_name_time'", TextView.class);
    target.qmiv_master_photo = Utils.findRequiredViewAsType(source, R.id.qmiv_master_photo, "field 'qmiv_master_photo'", QMUIRadiusImageView.class);
    target.tv_new_account = Utils.findRequiredViewAsType(source, R.id.tv_new_account, "field 'tv_new_account'", TextView.class);
    target.tv_new_name = Utils.findRequiredViewAsType(source, R.id.tv_new_name, "field 'tv_new_name'", TextView.class);
    target.tv_new_name_style = Utils.findRequiredViewAsType(source, R.id.tv_new_name_style, "field 'tv_new_name_style'", TextView.class);
    target.tv_new_name_time = Utils.findRequiredViewAsType(source, R.id.tv_new_name_time, "field 'tv_new_name_time'", TextView.class);
    target.qmiv_master_photo_new = Utils.findRequiredViewAsType(source, R.id.qmiv_master_photo_new, "field 'qmiv_master_photo_new'", QMUIRadiusImageView.class);
    // The view is looked up once, cast to the field's type and reused as the click target. A
    // missing-view error message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.layout_save_old_account, "field 'layout_save_old_account' and method 'onClick'");
    target.layout_save_old_account = Utils.castView(view, R.id.layout_save_old_account, "field 'layout_save_old_account'", ConstraintLayout.class);
    viewSaveOldAccount = view;
    // DebouncingOnClickListener drops further clicks until its posted re-enable runs on the main
    // thread, so a quick double tap reaches onClick once. Instrumentation enter and exit hooks
    // surround the call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_save_new_account, "field 'layout_save_new_account' and method 'onClick'");
    target.layout_save_new_account = Utils.castView(view, R.id.layout_save_new_account, "field 'layout_save_new_account'", ConstraintLayout.class);
    viewSaveNewAccount = view;
    // Same pattern as the old-account card. The view id tells onClick which card was picked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_merge, "field 'tv_no_merge' and method 'onClick'");
    target.tv_no_merge = Utils.castView(view, R.id.tv_no_merge, "field 'tv_no_merge'", TextView.class);
    viewNoMerge = view;
    // Routes to the same onClick, which treats this view exactly like the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // back_tv comes from com.alrevel.share.R and gets only a click listener, with no field on the
    // activity.
    view = Utils.findRequiredView(source, com.alrevel.share.R.id.back_tv, "method 'onClick'");
    viewBack = view;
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
    MergeActivity target = this.target;
    // Target is cleared first, so a repeated unbind fails here instead of touching fields that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_old_account = null;
    target.tv_old_name = null;
    target.tv_old_name_style = null;
    target.tv_old_name_time = null;
    target.qmiv_master_photo = null;
    target.tv_new_account = null;
    target.tv_new_name = null;
    target.tv_new_name_style = null;
    target.tv_new_name_time = null;
    target.qmiv_master_photo_new = null;
    target.layout_save_old_account = null;
    target.layout_save_new_account = null;
    target.tv_no_merge = null;

    // Removing the listeners from the stored views means they no longer reference the activity
    // after unbinding.
    viewSaveOldAccount.setOnClickListener(null);
    viewSaveOldAccount = null;
    viewSaveNewAccount.setOnClickListener(null);
    viewSaveNewAccount = null;
    viewNoMerge.setOnClickListener(null);
    viewNoMerge = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
