/*
 * Asks for the install-unknown-apps permission on behalf of DownloadUtils.install, which launches
 * this screen from any context through start. Once the permission is granted, either through the
 * permission helper's callback or on return from the settings screen, it calls
 * DownloadUtils.downloadOrInstall. That installs the saved APK, or downloads it again with a
 * notification. The lifecycle overrides wrap the super calls with NBS tracing calls.
 */
package com.quavivia.yingstock.common.appdownload;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.quavivia.yingstock.R;
import com.lib.mvvm.util.Logger;
import com.libs.core.common.base.BaseRxActivity;
import com.libs.core.common.permission.PermissionsCallback;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * description 应用安装授权Activity
 */
public class InstallAppActivity extends BaseRxActivity implements PermissionsCallback {

    private final String TAG = "InstallAppActivity";

    public static final String EXTRA_PERMISSION = "com.quavivia.yingstock.permission.extra_permission";

    public NBSTraceUnit traceUnit;

    @Override
    protected int initLayout() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        Logger.debug(TAG, "onCreate hashCode:" + this.hashCode());
        // Without the extra the activity fails at once; the create-end trace call still runs
        // before the throw, so the trace is closed.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSION)) {
            RuntimeException exception = new RuntimeException(TAG + "需要使用静态startActivityForResult方法启动!");
            NBSAppInstrumentation.activityCreateEndIns();
            throw exception;
        }
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private String getPermission() {
        return getIntent().getStringExtra(EXTRA_PERMISSION);
    }

    @Override
    protected void initViewData(Bundle savedInstanceState) {
        //需要权限才获取
        if (getPermissionHelper().checkAndRequest(new String[]{getPermission()}, InstallAppActivity.this)) {
            // When checkAndRequest returns true the activity closes at once; otherwise it stays
            // open for onActivityResult or onPermissionsResult.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code is handled; on return the permission is checked again and, if
        // still refused, requested again, so the activity stays open until it is granted.
        if (65518 == requestCode) {
            //requestCode 要与跳转的时候一直
            if (getPackageManager().canRequestPackageInstalls()) {
                // 5.表示已经开启,开始安装
                DownloadUtils.downloadOrInstall(this, true);
                finish();
            } else {
                // 3.1 失败
                getPermissionHelper().checkAndRequest(new String[]{getPermission()}, this);
            }
        }
    }

    public static void start(Context context, String permission) {
        Intent intent = new Intent(context, InstallAppActivity.class);
        intent.putExtra(EXTRA_PERMISSION, permission);
        // NEW_TASK is needed because the caller may be DownloadService rather than an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public void onPermissionsResult(boolean granted, String... permissions) {
        // Only the first reported permission is checked; a grant resumes the install or download
        // with the notification shown.
        if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permissions[0])) {
            if (granted) {
                DownloadUtils.downloadOrInstall(this, true);
            }
        }
        // The activity finishes here only when more than one permission is reported.
        if (permissions.length > 1) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
