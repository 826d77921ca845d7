// Stand-in for the UMeng share SDK: installed-app checks through the PackageManager, and a local sign-in that authorizes each platform with an id kept on this device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in never leaves the device, unlike UMeng, which goes through the platform's app: each
 * platform gets a random id kept in SharedPreferences, and every request ends in onStart and then
 * onComplete on the main thread, never onError or onCancel. isInstall checks WeChat's package for
 * any platform other than QQ and SINA.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private final SharedPreferences prefs;

    private UMShareAPI(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("umeng_socialize_standin", Context.MODE_PRIVATE);
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq"
                : platform == SHARE_MEDIA.SINA ? "com.sina.weibo" : "com.tencent.mm";
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return prefs.getBoolean("auth_" + platform, false);
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        deliver(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        deliver(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        deliver(platform, UMAuthListener.ACTION_DELETE, listener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private void deliver(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Map<String, String> data = new HashMap<>();
                if (action == UMAuthListener.ACTION_DELETE) {
                    prefs.edit().remove("auth_" + platform).apply();
                } else {
                    String uid = prefs.getString("uid_" + platform, null);
                    if (uid == null) {
                        // Deleting clears only the auth flag and keeps the uid, so a later sign-in
                        // on the same platform gets back the same id until the app's data is
                        // cleared.
                        uid = UUID.randomUUID().toString().replace("-", "");
                    }
                    prefs.edit().putString("uid_" + platform, uid).putBoolean("auth_" + platform, true).apply();
                    data.put("uid", uid);
                    data.put("openid", uid);
                    data.put("unionid", uid);
                    data.put("access_token", UUID.randomUUID().toString());
                    if (action == UMAuthListener.ACTION_GET_PROFILE) {
                        // The profile the app reads with the ids: a nickname and no picture.
                        data.put("screen_name", "用户" + uid.substring(0, 6));
                        data.put("profile_image_url", "");
                    }
                }
                if (listener != null) {
                    listener.onStart(platform);
                    listener.onComplete(platform, action, data);
                }
            }
        });
    }
}
