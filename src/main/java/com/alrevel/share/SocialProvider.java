/*
 * Sets up the Umeng SDK at startup: logging and core init come first, then the share API instance,
 * then the WeChat credentials and the file-provider authority used for WeChat sharing.
 */
package com.alrevel.share;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

@Deprecated
public class SocialProvider {

    /**
     * 分享初始化。
     *
     * @param context 上下文
     * @param debugLog 是否打印日志
     */
    public static void init(Context context, boolean debugLog) {
        UMConfigure.setLogEnabled(debugLog);
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMShareAPI.get(context);
        SocialProvider.addWeiXinPlatform("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // The SDK receives the app package name followed by .fileprovider, e.g.
        // com.example.app.fileprovider.
        PlatformConfig.setWXFileProvider(context.getApplicationContext().getPackageName() + ".fileprovider");
    }


    /**
     * 微信 appid appsecret
     */
    private static void addWeiXinPlatform(String weChatAppId, String weChatAppSecret) {
        PlatformConfig.setWeixin(weChatAppId, weChatAppSecret);
    }
}
