/*
 * Connects AuthorityFragment to its layout. The constructor fills the seven TextView fields the
 * fragment reads and writes. It also attaches a debouncing click listener to each of the thirteen
 * ids listed in the fragment's @OnClick, each forwarding to onClick inside an instrumentation
 * enter/exit pair. The clickable views are kept in fields so that unbind can detach their
 * listeners; unbind then clears the target and its fields, and may run only once.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrevel.share.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AuthorityFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how a repeated unbind is
   * detected.
   */
  private AuthorityFragment target;

  /**
   * Thirteen stored click views follow: back, six permission rows and six description links,
   * matching the fragment's onClick cases one to one.
   */
  private View viewBackTv;

  private View viewLayoutCamera;

  private View viewLayoutMicrophone;

  private View viewLayoutReadPhone;

  private View viewLayoutStorage;

  private View viewLayoutInstallation;

  private View viewLayoutFloating;

  private View viewCameraDesc;

  private View viewMicrophoneDesc;

  private View viewReadPhoneDesc;

  private View viewStorageDesc;

  private View viewInstallationDesc;

  private View viewFloatingDesc;

  public AuthorityFragment_ViewBinding(final AuthorityFragment target, View source) {
    this.target = target;

    View view;
    // title_tv and back_tv come from the shared com.alrevel.share resource class, and the other
    // ids come from the app's own R.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    // These six status labels have no listeners; onResume sets each to 已开启 or 去设置.
    target.tv_camera_status = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_camera_status, "field 'tv_camera_status'", TextView.class);
    target.tv_microphone_text = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_microphone_text, "field 'tv_microphone_text'", TextView.class);
    target.tv_read_phone_status = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_read_phone_status, "field 'tv_read_phone_status'", TextView.class);
    target.tv_storage_status = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_storage_status, "field 'tv_storage_status'", TextView.class);
    target.tv_installation_status = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_installation_status, "field 'tv_installation_status'", TextView.class);
    target.tv_floating_status = Utils.findRequiredViewAsType(source, com.quavivia.yingstock.R.id.tv_floating_status, "field 'tv_floating_status'", TextView.class);
    // back_tv is bound only for clicks here, with no field, and its tap finishes the host
    // activity.
    view = Utils.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    viewBackTv = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment's onClick opens its own enter/exit pair, so each tap is wrapped twice.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // A camera row tap reaches requestPermission with CAMERA, which may show the system prompt or,
    // after a repeated denial, the app details page.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.layout_camera, "method 'onClick'");
    viewLayoutCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The microphone row requests RECORD_AUDIO, the permission that hasMicrophonePermission
    // checks.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.layout_microphone, "method 'onClick'");
    viewLayoutMicrophone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The phone row requests READ_PHONE_STATE, which is checked through PermissionChecker on
    // resume.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.layout_read_phone, "method 'onClick'");
    viewLayoutReadPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The storage row requests WRITE_EXTERNAL_STORAGE, which counts as granted below API 23.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.layout_storage, "method 'onClick'");
    viewLayoutStorage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The installation row calls openInstallSettings, which does nothing below API 26.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.layout_installation, "method 'onClick'");
    viewLayoutInstallation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The floating row hands the activity to FloatingPermissionUtils.requestPermission.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.layout_floating, "method 'onClick'");
    viewLayoutFloating = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Each v_ view opens PermissionDescActivity; this one passes the key camera.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.v_camera, "method 'onClick'");
    viewCameraDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Passes the key microphone to the description page.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.v_microphone, "method 'onClick'");
    viewMicrophoneDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Passes the key read_phone to the description page.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.v_read_phone, "method 'onClick'");
    viewReadPhoneDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Passes the key storage to the description page.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.v_storage, "method 'onClick'");
    viewStorageDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Passes the key installation to the description page.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.v_installation, "method 'onClick'");
    viewInstallationDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Passes the key floating; this is the last of the thirteen click bindings.
    view = Utils.findRequiredView(source, com.quavivia.yingstock.R.id.v_floating, "method 'onClick'");
    viewFloatingDesc = view;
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
    AuthorityFragment target = this.target;
    // Checked before anything is cleared, so a second unbind throws without touching fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the destroyed view hierarchy be collected even
    // while the fragment object lives on.
    target.mTitleTv = null;
    target.tv_camera_status = null;
    target.tv_microphone_text = null;
    target.tv_read_phone_status = null;
    target.tv_storage_status = null;
    target.tv_installation_status = null;
    target.tv_floating_status = null;

    // Each anonymous listener holds target, so removing them breaks the view-to-fragment reference
    // chain.
    viewBackTv.setOnClickListener(null);
    viewBackTv = null;
    viewLayoutCamera.setOnClickListener(null);
    viewLayoutCamera = null;
    viewLayoutMicrophone.setOnClickListener(null);
    viewLayoutMicrophone = null;
    viewLayoutReadPhone.setOnClickListener(null);
    viewLayoutReadPhone = null;
    viewLayoutStorage.setOnClickListener(null);
    viewLayoutStorage = null;
    viewLayoutInstallation.setOnClickListener(null);
    viewLayoutInstallation = null;
    viewLayoutFloating.setOnClickListener(null);
    viewLayoutFloating = null;
    viewCameraDesc.setOnClickListener(null);
    viewCameraDesc = null;
    viewMicrophoneDesc.setOnClickListener(null);
    viewMicrophoneDesc = null;
    viewReadPhoneDesc.setOnClickListener(null);
    viewReadPhoneDesc = null;
    viewStorageDesc.setOnClickListener(null);
    viewStorageDesc = null;
    viewInstallationDesc.setOnClickListener(null);
    viewInstallationDesc = null;
    viewFloatingDesc.setOnClickListener(null);
    // Once this returns, the fragment's click handler can no longer be reached from any of these
    // views.
    viewFloatingDesc = null;
  }
}
