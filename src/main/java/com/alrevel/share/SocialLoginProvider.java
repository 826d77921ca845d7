/*
 * Runs third-party login through the Umeng share API for one Activity. verifyOauth checks that the
 * app is installed, requests authorization and then fetches the profile. getPlatformInfo flattens
 * that profile into a seven-slot string array and hands it to OnVerifyOauthListener. deleteOauth
 * revokes an authorization through the same listener type, while isInstall and isAuthorize query
 * the SDK directly. Every call looks up UMShareAPI with the Activity given to the constructor.
 */
package com.alrevel.share;

import android.app.Activity;
import android.util.Log;

import com.libs.core.common.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class SocialLoginProvider {
    private static final String TAG = "SocialLoginProvider";
    /**
     * Serves both as the context for SDK lookups and as the activity passed to the auth flows.
     */
    private Activity mActivity;

    public SocialLoginProvider(Activity context) {
        mActivity = context;
    }

    public void verifyOauth(final SHARE_MEDIA share_media, final OnVerifyOauthListener onVerifyOauthListener) {
        // Only WeChat and QQ are stopped with a toast when missing, and the listener gets no
        // callback in that case; any other platform, such as SINA, proceeds to authorization even
        // if its app is not installed.
        if (!isInstall(share_media)) {
            if (share_media == SHARE_MEDIA.WEIXIN) {
                ToastUtils.getInstance().show(mActivity, "您的设备未安装微信");
                return;
            } else if (share_media == SHARE_MEDIA.QQ) {
                ToastUtils.getInstance().show(mActivity, "您的设备未安装QQ");
                return;
            }
        }
        UMShareAPI.get(mActivity).doOauthVerify(mActivity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Authorization alone does not report success; the listener hears onSuccess only
                // after the profile request completes.
                getPlatformInfo(share_media, onVerifyOauthListener);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (null != onVerifyOauthListener) {
                    // The exception message from the SDK is forwarded as the error text and may be
                    // null.
                    onVerifyOauthListener.onError(share_media, throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (null != onVerifyOauthListener) {
                    onVerifyOauthListener.onCancel(share_media);
                }
            }
        });
    }

    /**
     * 删除授权
     */
    public void deleteOauth(SHARE_MEDIA platform, final OnVerifyOauthListener onVerifyOauthListener) {
        // A completed revocation is reported as onSuccess with a null user array, and a failure as
        // onError with a null message after the cause is logged.
        UMShareAPI.get(mActivity).deleteOauth(mActivity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (null != onVerifyOauthListener) {
                    onVerifyOauthListener.onSuccess(share_media, null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.d(TAG, "deleteOauth failed：" + throwable.getMessage());
                if (null != onVerifyOauthListener) {
                    onVerifyOauthListener.onError(share_media, null);
                }
            }


            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (null != onVerifyOauthListener) {
                    onVerifyOauthListener.onCancel(share_media);
                }
            }
        });
    }


    public boolean isInstall(SHARE_MEDIA share_media) {
        return UMShareAPI.get(mActivity).isInstall(mActivity, share_media);
    }

    public boolean isAuthorize(SHARE_MEDIA share_media) {
        return UMShareAPI.get(mActivity).isAuthorize(mActivity, share_media);
    }


    /**
     * Profile request made after a successful authorization; its result is turned into the
     * listener's user array.
     */
    private void getPlatformInfo(final SHARE_MEDIA share_media, final OnVerifyOauthListener onVerifyOauthListener) {
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Each known platform fills the same slots: 0 uid, 1 openid, 2 unionid, 3 screen
                // name, 4 avatar URL, 5 gender code. Slot 6 is never filled and stays null, and a
                // key missing from the map also leaves null.
                try {
                    Log.d(TAG, "getPlatformInfo=" + map.toString());
                    String[] accountInfo;
                    if (SHARE_MEDIA.QQ == share_media) {
                        accountInfo = new String[7];
                        accountInfo[0] = map.get("uid");
                        accountInfo[1] = map.get("openid");
                        accountInfo[2] = "";
                        accountInfo[3] = map.get("screen_name");
                        accountInfo[4] = map.get("profile_image_url");
                        // QQ reports gender as text, so only the male label maps to 1, and
                        // anything else, including a missing value, becomes 2.
                        accountInfo[5] = "男".equals(map.get("gender")) ? "1" : "2";
                    } else if (SHARE_MEDIA.WEIXIN == share_media) {
                        accountInfo = new String[7];
                        accountInfo[0] = map.get("uid");
                        accountInfo[1] = map.get("openid");
                        accountInfo[2] = map.get("unionid");
                        accountInfo[3] = map.get("screen_name");
                        accountInfo[4] = map.get("profile_image_url");
                        // WeChat uses the sex key: the string 1 gives 1, while 2, 0 or an absent
                        // key all give 2.
                        accountInfo[5] = "1".equals(map.get("sex")) ? "1" : "2";
                    } else if (SHARE_MEDIA.SINA == share_media) {
                        accountInfo = new String[7];
                        accountInfo[0] = map.get("uid");
                        // Sina has no openid or unionid here, so those slots hold empty strings
                        // rather than null.
                        accountInfo[1] = "";
                        accountInfo[2] = "";
                        accountInfo[3] = map.get("screen_name");
                        accountInfo[4] = map.get("profile_image_url");
                        accountInfo[5] = "1".equals(map.get("gender")) ? "1" : "2";
                    } else {
                        // Any other platform gets an array of seven nulls, which is still reported
                        // as success.
                        accountInfo = new String[7];
                    }
                    if (null != onVerifyOauthListener) {
                        onVerifyOauthListener.onSuccess(share_media, accountInfo);
                    }
                } catch (Exception e) {
                    // A null profile map fails at the log line above and lands here, turning into
                    // onError with a fixed message.
                    e.printStackTrace();
                    if (null != onVerifyOauthListener) {
                        onVerifyOauthListener.onError(share_media, "UM parse login user info failed.");
                    }
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (null != onVerifyOauthListener) {
                    onVerifyOauthListener.onError(share_media, "UM get login user info failed.");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (null != onVerifyOauthListener) {
                    onVerifyOauthListener.onCancel(share_media);
                }
            }
        });
    }

    /**
     * Results of login and revocation; this class reports only onSuccess, onError and onCancel,
     * never onStart.
     */
    public interface OnVerifyOauthListener {
        void onStart(SHARE_MEDIA platform);

        /**
         * userInfo is the seven-slot array from getPlatformInfo, or null after deleteOauth.
         */
        void onSuccess(SHARE_MEDIA platform, String[] userInfo);

        void onError(SHARE_MEDIA platform, String error);

        void onCancel(SHARE_MEDIA platform);
    }
}
