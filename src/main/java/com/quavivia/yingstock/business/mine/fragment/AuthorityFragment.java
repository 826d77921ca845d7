/*
 * Drives a permissions page listing camera, microphone, phone state, storage, unknown-app installs
 * and overlay drawing, each with a status label and a description link. onResume recomputes every
 * label from the current grant state, showing 已开启 or 去设置, so returning from a system dialog or
 * settings screen refreshes the page. Taps on a row do one of three things: ask for the runtime
 * permission through the default presenter, open the install-sources or floating permission
 * screens, or, for the v_ views, open PermissionDescActivity with a key naming that permission.
 * Runtime requests remember a first denial in SpManager, so that a second denial sends the user to
 * the app details settings.
 */
package com.quavivia.yingstock.business.mine.fragment;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrevel.share.R;
import com.quavivia.yingstock.business.mine.PermissionDescActivity;
import com.elvemex.floating.permission.FloatingPermissionUtils;
import com.libs.core.common.base.BaseRxFragment;
import com.libs.core.common.manager.SpManager;
import com.libs.core.common.permission.PermissionsCallback;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AuthorityFragment extends BaseRxFragment {
    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(com.quavivia.yingstock.R.id.tv_camera_status)
    TextView tv_camera_status;

    @BindView(com.quavivia.yingstock.R.id.tv_microphone_text)
    TextView tv_microphone_text;

    @BindView(com.quavivia.yingstock.R.id.tv_read_phone_status)
    TextView tv_read_phone_status;

    @BindView(com.quavivia.yingstock.R.id.tv_storage_status)
    TextView tv_storage_status;

    @BindView(com.quavivia.yingstock.R.id.tv_installation_status)
    TextView tv_installation_status;

    @BindView(com.quavivia.yingstock.R.id.tv_floating_status)
    TextView tv_floating_status;

    /**
     * No presenter is created here; permission requests go through getDefaultPresenter.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return com.quavivia.yingstock.R.layout.fragment_authority;
    }

    @Override
    protected void initData(Bundle bundle) {
        mTitleTv.setText("设置");
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        // Every label is rewritten here rather than after a request, because grants made in system
        // dialogs or settings pages are picked up when the fragment resumes.
        super.onResume();
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            tv_camera_status.setText("已开启");
        }
        else {
            tv_camera_status.setText("去设置");
        }

        // The microphone row uses hasMicrophonePermission, which reports false on any exception
        // instead of failing onResume.
        if (hasMicrophonePermission()) {
            tv_microphone_text.setText("已开启");
        }
        else {
            tv_microphone_text.setText("去设置");
        }

        if (isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            tv_read_phone_status.setText("已开启");
        }
        else {
            tv_read_phone_status.setText("去设置");
        }

        // Below API 23 storage counts as granted, so this label shows 已开启 there without a check.
        if (hasStoragePermission()) {
            tv_storage_status.setText("已开启");
        }
        else {
            tv_storage_status.setText("去设置");
        }

        if (canInstallPackages()) {
            tv_installation_status.setText("已开启");
        }
        else {
            tv_installation_status.setText("去设置");
        }

        if (canDrawOverlays(activity)) {
            tv_floating_status.setText("已开启");
        }
        else {
            tv_floating_status.setText("去设置");
        }
    }

    @OnClick({R.id.back_tv, com.quavivia.yingstock.R.id.layout_camera, com.quavivia.yingstock.R.id.layout_microphone,
            com.quavivia.yingstock.R.id.layout_read_phone, com.quavivia.yingstock.R.id.layout_storage,
            com.quavivia.yingstock.R.id.layout_installation, com.quavivia.yingstock.R.id.layout_floating,
            com.quavivia.yingstock.R.id.v_camera, com.quavivia.yingstock.R.id.v_microphone,
            com.quavivia.yingstock.R.id.v_read_phone, com.quavivia.yingstock.R.id.v_storage,
            com.quavivia.yingstock.R.id.v_installation, com.quavivia.yingstock.R.id.v_floating
    })
    void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Ids starting with layout_ act on the permission itself, while v_ ids open
        // PermissionDescActivity with a key string for the matching explanation.
        switch (view.getId()) {
            case R.id.back_tv:
                activity.finish();
                break;
            case com.quavivia.yingstock.R.id.layout_camera:
                requestPermission(Manifest.permission.CAMERA);
                break;
            case com.quavivia.yingstock.R.id.layout_microphone:
                requestPermission(Manifest.permission.RECORD_AUDIO);
                break;
            case com.quavivia.yingstock.R.id.layout_read_phone:
                requestPermission(Manifest.permission.READ_PHONE_STATE);
                break;
            case com.quavivia.yingstock.R.id.layout_storage:
                // Requests the same permission that hasStoragePermission checks, so a grant flips
                // the storage label on the next resume.
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case com.quavivia.yingstock.R.id.layout_installation:
                // On API 26 and above this opens the per-app unknown-sources screen; below that
                // the tap does nothing.
                openInstallSettings();
                break;
            case com.quavivia.yingstock.R.id.layout_floating:
                FloatingPermissionUtils.INSTANCE.requestPermission((Context) getActivity());
                break;
            case com.quavivia.yingstock.R.id.v_camera:
                PermissionDescActivity.Companion.start(getActivity(), "camera");
                break;
            case com.quavivia.yingstock.R.id.v_microphone:
                PermissionDescActivity.Companion.start(getActivity(), "microphone");
                break;
            case com.quavivia.yingstock.R.id.v_read_phone:
                PermissionDescActivity.Companion.start(getActivity(), "read_phone");
                break;
            case com.quavivia.yingstock.R.id.v_storage:
                PermissionDescActivity.Companion.start(getActivity(), "storage");
                break;
            case com.quavivia.yingstock.R.id.v_installation:
                PermissionDescActivity.Companion.start(getActivity(), "installation");
                break;
            case com.quavivia.yingstock.R.id.v_floating:
                PermissionDescActivity.Companion.start(getActivity(), "floating");
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 请求权限
     *
     * @param permission 权限名
     */
    private void requestPermission(String permission) {
        // When checkAndRequestWithCode returns true, the app details page opens straight away;
        // otherwise the outcome arrives through the callback.
        if (getDefaultPresenter().checkAndRequestWithCode(new String[]{permission}, new PermissionsCallback() {
            @Override
            public void onPermissionsResult(boolean isAllGranted, String... permissions) {
            }

            @Override
            public void onPermissionStatus(int code, String... permissions) {
                // 2：权限被拒绝
                if (code == 2) {
                    // The flag is keyed by the permission name, for example
                    // android.permission.CAMERA. On the first denial it is false and gets stored
                    // as true. On a later denial it is true, and the app details page opens
                    // instead.
                    boolean wasAlertDenied = SpManager.getBoolean(permissions[0], false);
                    if (wasAlertDenied) {
                        // 打开权限设置页
                        openAppSettings();
                    }
                    else {
                        SpManager.putBoolean(permissions[0], true);
                    }
                }
            }
        })) {
            openAppSettings();
        }
    }

    private boolean isPermissionGranted(String permission) {
        // PermissionChecker also treats a permission disabled through app ops as not granted, so
        // only PERMISSION_GRANTED counts.
        return PermissionChecker.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean canInstallPackages() {
        // Before API 26 installs are not gated per app here, so the method returns true and the
        // label shows 已开启.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 获取apk安装权限
            boolean granted = getActivity().getPackageManager().canRequestPackageInstalls();
            if (granted) {
                return true;
            }
            else {
                return false;
            }
        }
        return true;
    }

    private void openInstallSettings() {
        // Below API 26 there is no per-app install switch to open.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        // The package URI narrows the settings screen to this app's entry.
        Uri packageUri = Uri.parse("package:" + getActivity().getApplication().getPackageName());
        intent.setData(packageUri);
        // Started from the activity, so any result goes to the activity's onActivityResult with
        // this request code, not to the fragment.
        getActivity().startActivityForResult(intent, 0xFFEE);
    }

    public static boolean canDrawOverlays(Context context) {
        // Below API 19 the overlay check is skipped and reported as allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true;
        }
        else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 低版本通过反射调用 AppOpsManager.checkOp 检查悬浮窗权限（op 24）
            try {
                // Reads the Context.APP_OPS_SERVICE name by reflection, then fetches that system
                // service from the given context.
                Class clazz = Class.forName("android.content.Context");
                Field field = clazz.getDeclaredField("APP_OPS_SERVICE");
                field.setAccessible(true);
                Object object = field.get(clazz);

                // If the field value is not a String, overlays are reported as not allowed.
                if (!(object instanceof String)) {
                    return false;
                }
                String opspManager = (String) object;

                Object appCompat = clazz.getMethod("getSystemService", String.class)
                        .invoke(context, opspManager);

                Class appCompatClass = Class.forName("android.app.AppOpsManager");
                Field modeAllow = appCompatClass.getDeclaredField("MODE_ALLOWED");
                modeAllow.setAccessible(true);
                Method method = appCompatClass.getMethod("checkOp", int.class, int.class, String.class);
                int result = (int) method.invoke(appCompat, 24, Binder.getCallingUid(), context.getPackageName());
                // Passes only when checkOp returns the mode read from MODE_ALLOWED; any other mode
                // gives false.
                return result == modeAllow.getInt(appCompatClass);
            } catch (Exception ex) {
                // Any reflection failure on API 19 to 22 reads as not allowed, so the label shows
                // 去设置.
                return false;
            }
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and above query the SYSTEM_ALERT_WINDOW op for this process's uid; a missing
            // service counts as not allowed.
            final AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOps == null) {
                return false;
            }
            // Only MODE_ALLOWED passes; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all give
            // false.
            return AppOpsManager.MODE_ALLOWED == appOps.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), context.getPackageName());
        }
        else {
            // The remaining case is API 23 to 25, where the platform's Settings.canDrawOverlays
            // answers directly.
            return Settings.canDrawOverlays(context);
        }
    }

    /**
     * Returns the app-op mode for requiredOp by calling AppOpsManager.checkOp through reflection
     * with the calling uid. If that fails on API 23 and above, it falls back to noteOp on
     * manifestOp with the app's uid, which also records the op. It returns -1 below API 19, or
     * when reflection fails on API 19 to 22.
     */
    public static int checkAppOp(Context context, int requiredOp, String manifestOp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Object service = context.getSystemService(Context.APP_OPS_SERVICE);
            Class<?> clazz = service.getClass();
            try {
                Method method = clazz.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                return (int) method.invoke(service, requiredOp, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 反射失败时退回到 AppOpsManagerCompat
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int state = AppOpsManagerCompat.noteOp(context, manifestOp, context.getApplicationInfo().uid,
                        context.getPackageName());
                return state;
            }
        }
        return -1;
    }

    private boolean isLocationPermissionDenied() {
        int state = checkAppOp(activity, 2,
                AppOpsManager.OPSTR_FINE_LOCATION);
        int state1 = checkAppOp(activity, 1,
                AppOpsManager.OPSTR_FINE_LOCATION);
        return (AppOpsManager.MODE_IGNORED != state && AppOpsManager.MODE_IGNORED != state1);
    }

    private boolean hasStoragePermission() {
        // Below API 23 permissions are granted at install, so this returns true without a check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasMicrophonePermission() {
        // Any exception from the check is reported as not granted.
        try {
            int permissionCheck = ContextCompat.checkSelfPermission(activity,
                    Manifest.permission.RECORD_AUDIO);
            return permissionCheck == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 打开app应用信息
     */
    private void openAppSettings() {
        // Used by requestPermission when a denial repeats; opens this app's system details page,
        // where the user can change permissions.
        Intent intent = new Intent();
        String pkName = activity.getPackageName();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", pkName, null);
        intent.setData(uri);
        startActivity(intent);
    }
}
