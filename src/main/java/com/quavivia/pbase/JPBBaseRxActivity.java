/*
 * Base activity that, in onCreate, sets the content view from createView, runs initView, attaches
 * the presenter and then calls initData, and detaches the presenter in onDestroy. Loading dialogs
 * are created lazily through LoadingDialogHelper and shown or dismissed on the UI thread.
 * getResources pins the font scale to 1.0 so text ignores the system font size setting.
 */
package com.quavivia.pbase;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public abstract class JPBBaseRxActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected String tag = getClass().getSimpleName();

    protected Activity activity;
    protected P presenter;
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the field initializer's value with getTagName(), so a subclass overriding that
        // method changes the log tag from onCreate on.
        tag = getTagName();
        PBaseLogger.debug(tag, "onCreate");
        setContentView(createView());
        activity = this;
        initView();
        // The presenter must be assigned by createView or initView; if it is still null, no view
        // is attached.
        if (presenter != null) {
            presenter.attachView(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        PBaseLogger.debug(tag, "onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        PBaseLogger.debug(tag, "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        PBaseLogger.debug(tag, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        PBaseLogger.debug(tag, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        PBaseLogger.debug(tag, "onStop");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PBaseLogger.debug(tag, "onSaveInstanceState");
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        PBaseLogger.debug(tag, "onRestoreInstanceState");
    }

    @Override
    protected void onDestroy() {
        PBaseLogger.debug(tag, "onDestroy");
        // Called on the main thread, this runs at once and dismisses a showing dialog before the
        // presenter is detached.
        hideLoading();
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract void initData(Bundle bundle);

    protected abstract View createView();

    protected abstract void initView();

    @Override public void showToast(String msg) {

    }

    @Override
    public void showLoading(final String message) {
        try {
            // runOnUiThread runs the action at once on the UI thread and posts it otherwise, so
            // presenters may call this from any thread.
            runOnUiThread(()->{
                showLoadingDialog(message);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoadingDialog(final String message) {
            // The dialog is built once and reused: a second showLoading("B") while "A" is still
            // held keeps text "A"; only after hideLoading clears the field does a new message take
            // effect.
            if (null == loadingDialog) {
                loadingDialog = LoadingDialogHelper.createLoadingDialog(JPBBaseRxActivity.this, message);
            }
            loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        try {
            runOnUiThread(()->{
                hideLoadingDialog();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hideLoadingDialog() {
            // A dialog that exists but is not showing is neither dismissed nor cleared, so it
            // keeps its old message for later shows.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }

    public String getTagName() {
        return getClass().getSimpleName();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Example: a system font scale of 1.3 is reset to 1.0 and applied with
        // updateConfiguration; when the scale is already 1.0 nothing changes.
        if(res != null && res.getConfiguration().fontScale != 1.0f) {
            PBaseLogger.debug(this.tag, "getResources");
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }
}
