/*
 * Wraps RxPermissions around a host FragmentActivity to check runtime permissions, request the
 * missing ones and report each per-permission result. checkAndRequest reports through
 * onPermissionsResult, and on denial it either asks again or shows a system AlertDialog that leads
 * to settings. checkAndRequestWithCode reports a 0/1/2 status code and never shows a dialog.
 * requestPermissions usually shows an explanatory CommonDialog2 first, then runs the system
 * request, then on denial offers a go-to-settings dialog. The requesting flag keeps the first two
 * paths from overlapping, while pendingPermissions, awaitingSettings and pendingListener survive
 * the settings round trip until onSettingsReturned rechecks and notifies.
 */
package com.libs.core.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lib.mvvm.base.MvvmConfig;
import com.lib.mvvm.util.Logger;
import com.libs.core.R;
import com.libs.core.common.dialog.CommonDialog2;
import com.libs.core.common.utils.ListUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the host type, and the constructor binds RxPermissions to that host, so each instance
 * requests permissions for one activity only.
 */
public class PermissionRequester<T extends FragmentActivity> {
    /**
     * 跳转到系统设置页面请求码
     */
    public final static int settingsRequestCode = 0xFFEE;

    public static String showGaoZhiKey = "show_gao_zhi_dialog";
    public static String notShowGaoZhiKey = "not_show_gao_zhi_dialog";

    private final static String tag = "b";
    /**
     * Overwritten by every checkAndRequest and checkAndRequestWithCode call, and the Rx observers
     * read this field when each result arrives rather than capturing it, so a later call redirects
     * the results of an earlier pending request.
     */
    PermissionsCallback callback;
    public static String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    public static String[] recordAudioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};

    /**
     * Passed as the extra vararg to onPermissionsResult when the user quits the settings
     * AlertDialog, letting callers tell this case apart from an ordinary denial.
     */
    public static String foreverDeniedMessage = "Forbidden Never ask again";
    //当前是否正在请求权限
    private boolean requesting;
    //承载权限请求的Activity
    private T host;
    //核心的RxPermissions对象
    private RxPermissions rxPermissions;
    /**
     * Kept so that requestWithTips ignores a call while this dialog is showing, and so that
     * dismissDialogs can close it.
     */
    private CommonDialog2 tipsDialog;

    /**
     * Same role as tipsDialog for the go-to-settings prompt, and it also stops repeated rejections
     * from stacking several prompts.
     */
    private CommonDialog2 settingsDialog;

    /**
     * The full array given to requestPermissions, which onSettingsReturned rechecks and then
     * clears.
     */
    private String[] pendingPermissions;
    /**
     * Set when the user confirms the settings prompt, just before app settings opens, and
     * onSettingsReturned acts only while it is true.
     */
    private boolean awaitingSettings;
    /**
     * The listener that waits for the settings round trip, called once and cleared by
     * onSettingsReturned.
     */
    private PermissionGrantListener pendingListener;

    /**
     * RxPermissions must be built with the host before any request runs, and its logging is
     * switched off here.
     */
    public PermissionRequester(T host) {
        this.host = host;
        rxPermissions = new RxPermissions(host);
        rxPermissions.setLogging(false);
    }


    /**
     * From API 28 on this returns null instead of an empty array, so callers must check for null
     * before passing the result on, because getDeniedPermissions iterates its argument.
     */
    public static String[] getPhoneStatePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return new String[]{
                    Manifest.permission.READ_PHONE_STATE
            };
        }
        return null;
    }


    /**
     * 获取未被授予的权限列表
     */
    public List<String> getDeniedPermissions(String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }


    /**
     * Picks a help text for the permission: both storage permissions share one text, camera and
     * install-packages each have their own, and anything else gets the generic text. It then
     * replaces every literal %s with the app label and shows a dialog that only its two buttons
     * can close.
     */
    public void showSettingsDialog(String permission) {
        int string_id = R.string.permission_string_help_text;
        switch (permission) {
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                string_id = R.string.permission_string_sdcard_help_text;
                break;
            case Manifest.permission.CAMERA:
                string_id = R.string.permission_string_camera_help_text;
                break;
            case Manifest.permission.REQUEST_INSTALL_PACKAGES:
                string_id = R.string.permission_string_install_pkg;
                break;
            default:
                break;
        }
        String app_name = host.getApplicationInfo().loadLabel(host.getPackageManager()).toString(); //当前APP的名字
        String message = host.getString(string_id);
        message = message.replaceAll("%s", app_name);
        // Copied to a final local so the listener can compare it, and the install case is
        // recognised by equality with the unformatted install text, which holds only when that
        // text had no %s to replace.
        final String finalMessage = message;
        new AlertDialog.Builder(host, R.style.TransparentDialog).setTitle(R.string.permission_title)
                .setMessage(message)
                .setNegativeButton(R.string.permission_quit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Quitting ends the request and reports a denial whose varargs are the
                        // permission followed by foreverDeniedMessage.
                        requesting = false;
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onPermissionsResult(false, permission, foreverDeniedMessage);
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButton(R.string.permissions_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requesting = false;
                        // The unknown-sources page is started for a result with
                        // settingsRequestCode so the host's onActivityResult sees the return,
                        // while other permissions open the app details page without a result.
                        if (finalMessage.equals(host.getString(R.string.permission_string_install_pkg))) { //安装权限需要特殊处理
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                            intent.setData(Uri.parse("package:" + host.getApplication().getPackageName()));
                            host.startActivityForResult(intent, settingsRequestCode); //打开应用安装权限列表页面
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + host.getPackageName());
                            intent.setData(uri);
                            host.startActivity(intent); //打开系统设置页面
                        }
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setCancelable(false).show();
    }

    /**
     * requestEach emits one Permission per requested name and each emission goes to handleResult,
     * while errors and completion are ignored.
     */
    private void requestRuntimePermissions(String... permissions) {
        rxPermissions.requestEach(permissions).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Permission permission) {
                handleResult(permission);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            //处理权限申请结果
            public void handleResult(Permission permission) {
                if (permission.granted) { //用户已经同意该权限
                    Logger.debug(tag, "all permission is granted.");
                    // Any single grant clears requesting, even while other permissions of the same
                    // batch are still waiting for their emission.
                    setRequesting(false);
                    if (callback != null) {
                        callback.onPermissionsResult(true, permission.name);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //用户拒绝了该权限，没有选中『不再询问』（Never ask again），再次请求未授予的权限
                    Logger.debug(tag, permission.name + " is denied. More info should be provided.");
                    // Rechecks the whole original array, not just this permission, and asks again
                    // for whatever is still denied through a new subscription, while requesting
                    // stays true.
                    List<String> deniedPermissions = getDeniedPermissions(permissions);
                    requestRuntimePermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]));
                    if (callback != null) {
                        callback.onPermissionsResult(false, permission.name);
                    }
                } else {
                    //用户拒绝了该权限，并且选中『不再询问』
                    Logger.debug(tag, permission.name + " is denied. More info should be provided.");
                    // Permanently denied, so the settings dialog is shown and false is reported
                    // now, before the user chooses, and pressing quit later reports false a second
                    // time.
                    showSettingsDialog(permission.name);
                    if (callback != null) {
                        callback.onPermissionsResult(false, permission.name);
                    }
                }

            }
        });
    }


    public boolean isRequesting() {
        return requesting;
    }


    /**
     * Returns this for chaining, but the raw return type drops T.
     */
    public PermissionRequester setRequesting(boolean requesting) {
        this.requesting = requesting;
        return this;
    }

    /**
     * Returns true synchronously only when every permission is already granted, and otherwise
     * returns false with results arriving later through callback. While a request is running it
     * only swaps in the new callback and returns false without asking again.
     */
    public boolean checkAndRequest(String[] needPermissions, PermissionsCallback callback) {
        this.callback = callback;
        if (!isRequesting()) {
            Logger.debug(tag, "checkPermision:" + needPermissions.toString());
            setRequesting(true);//设置状态为请求中
            List<String> deniedPermissions = getDeniedPermissions(needPermissions);
            //需要申请的权限都已经被允许了
            if (deniedPermissions.isEmpty()) {
                Logger.debug(tag, "is Granted");
                setRequesting(false);
                return true;
            }
            Logger.debug(tag, "no Granted");
            requestRuntimePermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]));
        }
        return false;
    }


    /**
     * Same gatekeeping and return value as checkAndRequest, but missing permissions go to
     * requestWithCodes, which reports status codes instead of asking again.
     */
    public boolean checkAndRequestWithCode(String[] needPermissions, PermissionsCallback callback) {
        this.callback = callback;
        if (!isRequesting()) {
            Logger.debug(tag, "checkPermision:" + needPermissions.toString());
            setRequesting(true);//设置状态为请求中
            List<String> deniedPermissions = getDeniedPermissions(needPermissions);
            //需要申请的权限都已经被允许了
            if (deniedPermissions.isEmpty()) {
                Logger.debug(tag, "is Granted");
                setRequesting(false);
                return true;
            }
            Logger.debug(tag, "no Granted");
            requestWithCodes(deniedPermissions.toArray(new String[deniedPermissions.size()]));
        }
        return false;
    }


    /**
     * Reports each permission through onPermissionStatus, with 0 for granted, 1 for denied but
     * askable again, and 2 for denied with no further system prompt. Every outcome clears
     * requesting and no dialog is shown.
     */
    private void requestWithCodes(String... permissions) {
        rxPermissions.requestEach(permissions).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Permission permission) {
                handleResult(permission);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            //处理权限申请结果
            public void handleResult(Permission permission) {
                if (permission.granted) { //用户已经同意该权限
                    Logger.debug(tag, "all permission is granted.");
                    setRequesting(false);
                    if (callback != null) {
                        callback.onPermissionStatus(0, permission.name);
                    }
                } else if (permission.shouldShowRequestPermissionRationale) {
                    //用户拒绝了该权限，没有选中『不再询问』（Never ask again）
                    Logger.debug(tag, permission.name + " is denied. More info should be provided.");
                    setRequesting(false);
                    if (callback != null) {
                        callback.onPermissionStatus(1, permission.name);
                    }
                } else {
                    //用户拒绝了该权限，并且选中『不再询问』
                    Logger.debug(tag, permission.name + " is denied. More info should be provided.");
                    setRequesting(false);
                    if (callback != null) {
                        callback.onPermissionStatus(2, permission.name);
                    }
                }

            }
        });
    }


    /**
     * 检测是否开启通知权限
     */
    public static boolean areNotificationsEnabled() {
        // Static and based on the application held by MvvmConfig, so it needs no
        // PermissionRequester instance or host.
        return NotificationManagerCompat.from(MvvmConfig.getInstance().getApplication()).areNotificationsEnabled();
    }

    /**
     * 打开通知权限设置
     */
    public static void openNotificationSettings(Activity context) {
        // Chooses the intent by API level. API 26 and up pass the package in the standard extra,
        // 21 to 25 use the app_package and app_uid extras, and 19 opens app details. Any exception
        // falls back to the app details page, and on API 20 or below 19 nothing is started.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0及以上
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                context.startActivity(intent);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // android 5.0-7.1
                Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("app_package", context.getPackageName());
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivity(intent);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                // android 4.4
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 出现异常则跳转到应用详情页面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
        }
    }

    /**
     * Calls onGranted at once when nothing is missing. A lone READ_PHONE_STATE request skips the
     * explanation dialog and goes straight to the system prompt, while anything else shows the
     * tips dialog first. pendingPermissions is set before either path so that onSettingsReturned
     * can recheck the full set.
     */
    public void requestPermissions(String[] needPermissions, final PermissionGrantListener listener) {
        final List<String> denied = getDeniedPermissions(needPermissions);
        if (ListUtils.isEmpty(denied)) {
            listener.onGranted();
            return;
        }
        pendingPermissions = needPermissions;
        if (needPermissions.length == 1 && Manifest.permission.READ_PHONE_STATE.equals(needPermissions[0])) {
            requestWithCallback(new ResultCallback() {
                @Override
                public void onAllowed() {
                    listener.onGranted();
                }

                @Override
                public void onRejected() {
                    // On rejection only the still-denied subset is described in the settings
                    // prompt, and confirming it arms awaitingSettings and stores the listener
                    // before settings opens.
                    requestWithSettingsPrompt(getDeniedPermissions(denied.toArray(new String[denied.size()])), new ResultCallback() {
                        @Override
                        public void onAllowed() {
                            awaitingSettings = true;
                            pendingListener = listener;
                        }

                        @Override
                        public void onRejected() {
                            listener.onDenied();
                        }
                    });
                }
            }, denied.toArray(needPermissions));
            return;
        }
        requestWithTips(denied, listener);
    }

    /**
     * Starts with a fixed lead-in and adds one sentence per known permission, separated by
     * newlines. Unknown permissions add no text but still get a newline when they are not first,
     * so [CAMERA, X] yields the lead-in, the camera sentence and a trailing newline.
     */
    private String buildRationaleMessage(List<String> permissions) {
        StringBuilder builder = new StringBuilder();
        builder.append("示例应用访问您手机的");
        for (int i = 0, size = permissions.size(); i < size; i++) {
            String permission = permissions.get(i);
            if (i != 0) {
                builder.append("\n");
            }
            switch (permission) {
                case Manifest.permission.READ_PHONE_STATE:
                    builder.append("“电话”权限（包含您的通话状态、网络状态、设备信息）是为了保障实时行情、故障上报、意见反馈等功能正常运行。");
                    break;
                case Manifest.permission.CAMERA:
                    builder.append("“拍照”权限，是为了您可以拍摄照片或视频，快速上传上传照片等功能。");
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    builder.append("“存储”权限，是为了您可以选择图片上传、选择视频上传，以及保存图片到手机。");
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    builder.append("“麦克风”权限，是为了您可以使用语音输入的功能。");
                    break;
                default:
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * Does nothing at all, and calls no listener, if a tips dialog is already showing. Continue
     * dismisses the dialog and starts the system request, while cancel dismisses it and reports
     * onDenied.
     */
    private void requestWithTips(List<String> permissions, PermissionGrantListener listener) {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            return;
        }
        tipsDialog = createPermissionDialog(true, buildRationaleMessage(permissions), new ResultCallback() {
            @Override
            public void onAllowed() {
                dismissTipsDialog();
                // This callback fires once per permission, so with several permissions the
                // listener can receive onGranted more than once when all of them are granted.
                requestWithCallback(new ResultCallback() {
                    @Override
                    public void onAllowed() {
                        listener.onGranted();
                    }

                    @Override
                    public void onRejected() {
                        // A rejection arrives once per denied permission, but
                        // requestWithSettingsPrompt returns early while its dialog is still
                        // showing, so the user sees only one prompt.
                        requestWithSettingsPrompt(getDeniedPermissions(permissions.toArray(new String[permissions.size()])), new ResultCallback() {
                            @Override
                            public void onAllowed() {
                                awaitingSettings = true;
                                pendingListener = listener;
                            }

                            @Override
                            public void onRejected() {
                                listener.onDenied();
                            }
                        });
                    }
                }, permissions.toArray(new String[permissions.size()]));
            }

            @Override
            public void onRejected() {
                dismissTipsDialog();
                listener.onDenied();
            }
        });
        tipsDialog.show();
    }

    /**
     * Nulling the field after dismissal lets the next requestWithTips build a fresh dialog with
     * the current message.
     */
    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
    }

    /**
     * Confirm calls callback.onAllowed before openAppSettings, so the pending state is in place
     * before the activity leaves. If starting settings throws, onRejected is called as well.
     */
    private void requestWithSettingsPrompt(List<String> permissions, ResultCallback callback) {
        if (settingsDialog != null && settingsDialog.isShowing()) {
            return;
        }
        settingsDialog = createPermissionDialog(false, buildRationaleMessage(permissions), new ResultCallback() {
            @Override
            public void onAllowed() {
                dismissSettingsDialog();
                try {
                    callback.onAllowed();
                    openAppSettings();
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onRejected();
                }
            }

            @Override
            public void onRejected() {
                dismissSettingsDialog();
                callback.onRejected();
            }
        });
        settingsDialog.show();
    }

    private void dismissSettingsDialog() {
        if (settingsDialog != null && settingsDialog.isShowing()) {
            settingsDialog.dismiss();
            settingsDialog = null;
        }
    }

    /**
     * Inflates dialog_permission_tips without a parent and labels confirm 继续 when isRetry is set
     * or 去设置 otherwise. The buttons do not dismiss the dialog themselves, because each caller's
     * callback does that, and the dialog is built non-cancelable.
     */
    private CommonDialog2 createPermissionDialog(boolean isRetry, String message, ResultCallback callback) {
        View view = LayoutInflater.from(host).inflate(R.layout.dialog_permission_tips, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("提示");
        View tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> {
            callback.onRejected();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        if (isRetry) {
            tvConfirm.setText("继续");
        } else {
            tvConfirm.setText("去设置");
        }
        tvConfirm.setOnClickListener(v -> {
            callback.onAllowed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        TextView tvDescription = view.findViewById(R.id.tv_description);
        tvDescription.setText(message);
        CommonDialog2.Builder builder = new CommonDialog2.Builder(host)
                .setView(view)
                .setCancelable(false);
        return builder.create();
    }

    /**
     * Declares Exception so that requestWithSettingsPrompt can turn a failed startActivity into a
     * rejection.
     */
    private void openAppSettings() throws Exception {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + host.getPackageName());
        intent.setData(uri);
        host.startActivity(intent);
    }

    private void requestWithCallback(ResultCallback callback, String... permissions) {
        rxPermissions.requestEach(permissions).subscribe(new Observer<Permission>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Permission permission) {
                handleResult(permission);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            public void handleResult(Permission permission) {
                if (permission.granted) {
                    // A single grant is not enough, because the whole array is checked again and
                    // onAllowed fires only when nothing in it is denied.
                    if (getDeniedPermissions(permissions).isEmpty()) {
                        callback.onAllowed();
                    }
                } else {
                    // Fires once for each denied emission, whether or not the user chose never ask
                    // again.
                    callback.onRejected();
                }
            }
        });
    }

    /**
     * Does nothing unless the settings prompt armed awaitingSettings. It rechecks the permissions
     * saved by requestPermissions, treats a null or empty saved array as all granted, calls the
     * saved listener once and clears all pending state.
     */
    public void onSettingsReturned() {
        if (!awaitingSettings) {
            return;
        }
        awaitingSettings = false;
        if (pendingListener == null) {
            return;
        }
        boolean allGranted = true;
        if (pendingPermissions != null && pendingPermissions.length > 0) {
            allGranted = getDeniedPermissions(pendingPermissions).size() == 0;
        }
        pendingPermissions = null;
        if (allGranted) {
            pendingListener.onGranted();
        } else {
            pendingListener.onDenied();
        }
        pendingListener = null;
    }

    /**
     * The AlertDialog from showSettingsDialog is not stored in a field, so it is not closed here.
     */
    public void dismissDialogs() {
        dismissTipsDialog();
        dismissSettingsDialog();
    }

    /**
     * Receives the outcome of requestPermissions, either directly or later through
     * onSettingsReturned after a settings visit.
     */
    public interface PermissionGrantListener {
        void onGranted();

        void onDenied();
    }

    /**
     * Internal two-way result used to chain dialogs and system requests, meaning either that
     * confirm was pressed or that every permission was granted, depending on the caller.
     */
    private interface ResultCallback {
        void onAllowed();

        void onRejected();
    }

}
