/*
 * Static helpers that open or share a WeChat mini program. showDialog asks for confirmation and
 * checks that WeChat is installed. It then splits an "id:path" string, appends the user id and a
 * tracking tab to the path, and hands off to launchMiniProgram. launchMiniProgram sends a launch
 * request; a non-empty path gets a from_app marker and device parameters. shareMiniProgram sends a
 * mini program card to a chat, with a path built from the configured page and the encoded query of
 * the given URL. No state is shared between calls, and each request creates its own IWXAPI.
 */
package com.quavivia.yingstock.business.customer.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.alrevel.share.SocialLoginProvider;
import com.quavivia.yingstock.common.utils.XiguaHelper;
import com.quavivia.yingstock.xigua.helper.AdCache;
import com.quavivia.yingstock.xigua.helper.ToastUtil;
import com.libs.core.business.AppConfig;
import com.libs.core.common.manager.UserManager;
import com.libs.core.common.dialog.CommonDialog;
import com.libs.core.common.utils.DeviceUtils;
import com.libs.core.common.utils.UserConfigManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WxMiniProgramShare {

    /**
     * 弹窗
     * @param context
     * @param userName
     */
    public static void showDialog(final Context context,final String userName, String recordTab){
        final CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle("西瓜智选股提示您").setMessage("即将打开微信小程序").setNegativeButton("取消", (v) -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }).setPositiveButton("允许", (v) -> {
            // The cast requires the context to be an Activity.
            SocialLoginProvider provider = new SocialLoginProvider((Activity) context);
            if (provider.isInstall(SHARE_MEDIA.WEIXIN)){
                // Only the first two colon-separated pieces are used. Take "gh_x:pages/a?k=1" with
                // uid 42 and tab "t": the path becomes
                // "pages/a?k=1&uid=42&business_burying_point=t". Without "?", it would start
                // "pages/a?uid=42".
                if (userName.contains(":")){
                    String[] suNameArr = userName.split(":");
                    if (suNameArr[1].contains("?")){
                        suNameArr[1]+="&uid="+ UserManager.getInstance().getUserId();
                    }else {
                        suNameArr[1]+="?uid="+ UserManager.getInstance().getUserId();
                    }

                    suNameArr[1]+="&business_burying_point="+recordTab;

                    launchMiniProgram(context,suNameArr[0],suNameArr[1]);
                }else {
                    // With no colon, the whole string is the id and the path is empty, so
                    // launchMiniProgram adds no tracking parameters.
                    launchMiniProgram(context,userName,"");
                }
            }else{
                ToastUtil.showShort("您的设备未安装微信");
            }

            // The dialog closes whether or not WeChat is installed.
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        }).setDialogCancelable(true).show();
    }

    /**
     * 跳转到小程序页面
     * @param context
     * @param userName  username 页面-路径
     */
    public static void launchMiniProgram(Context context,String userName,String path) {
        // Clears the AdCache id stored under 5 before every launch.
        AdCache.getInstance().clearCachedId(5);

        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 小程序原始ID

        if (TextUtils.isEmpty(path)) {
            req.path = "";
        }else {
            // The path is expected to already carry a query, because these parameters start with
            // "&". For example, "pages/a?uid=42" becomes
            // "pages/a?uid=42&from_app=xigua&androidId=abc&appCate=5".
            req.path = path + "&from_app=xigua" + buildTrackingParams(context);
        }

        // In the SDK's constants, 2 opens the preview build and 0 the release build.
        if (AppConfig.isDebug){
            req.miniprogramType = 2;
        }else {
            req.miniprogramType = 0; // 可选打开 开发版，体验版和正式版
        }
        api.sendReq(req);
    }

    /**
     * 分享小程序
     * @param context
     * @param path
     * @param bmpData
     */
    public static void shareMiniProgram(Context context, String path, byte[] bmpData) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The raw path is used as the fallback web page URL.
        miniProgramObj.webpageUrl = path; // 兼容低版本的网页链接
        if (AppConfig.isDebug){
            miniProgramObj.miniprogramType = 2;
        }else {
            miniProgramObj.miniprogramType = 0; // 可选打开 开发版，体验版和正式版
        }
        miniProgramObj.userName =UserConfigManager.getInstance().getMiniProgramUserName();     // 小程序原始id


        String[] suNameArr = path.split("[?]");
        String value = encodeUrl(suNameArr[1]);

        miniProgramObj.path = UserConfigManager.getInstance().getMiniProgramPath()+"?l="+value;  //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // The title and description are a single space, not empty.
        msg.title = " ";             // 小程序消息title
        msg.description = " ";        // 小程序消息desc
        msg.thumbData = bmpData; // 小程序消息封面图片

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Gives the request an id of "webpage" followed by the current milliseconds.
        req.transaction = withTimestamp("webpage");
        req.message = msg;
        // Sends the card to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 截取冒号以前的内容
     * @param content
     * @return
     */
    public static String stripAfterColon(String content){
        // "gh_x:pages/a" returns "gh_x". Null, empty or colon-free input is returned unchanged.
        if (!TextUtils.isEmpty(content) && content.contains(":")){
           String[] strings = content.split(":");
           return strings[0];
        }

        return content;
    }


    /**
     * Keeps every character that Java counts as a digit, lowercase or uppercase letter, including
     * non-ASCII ones such as "é". Other characters below 256 become "%" and two lowercase hex
     * digits: a space gives "%20" and a newline gives "%0a". Higher characters become "%u" and
     * their hex value, so "中" gives "%u4e2d".
     */
    public static String encodeUrl(String input) {

        StringBuffer stringbuffer;
        stringbuffer = new StringBuffer();
        // Six characters per input covers the longest form, "%uffff".
        stringbuffer.ensureCapacity(input.length() * 6);
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (Character.isDigit(c) || Character.isLowerCase(c) || Character.isUpperCase(c)) {
                stringbuffer.append(c);
            } else if (c < 256) {
                stringbuffer.append("%");
                if (c < 16) {
                    stringbuffer.append("0");
                }
                stringbuffer.append(Integer.toString(c, 16));
            } else {
                stringbuffer.append("%u");
                stringbuffer.append(Integer.toString(c, 16));
            }
        }
        return stringbuffer.toString();
    }

    /**
     * 分享时给定一个id
     * @param type
     * @return
     */
    private static String withTimestamp(String type) {
        // A null type gives only the millisecond timestamp.
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return type + System.currentTimeMillis();
        }
    }

    /**
     * 上报参数
     * @param context
     * @return
     */
    private static String buildTrackingParams(Context context) {

        // Each non-empty device value adds "&key=value", unencoded. With only androidId "abc"
        // present, the result is "&androidId=abc&appCate=5".
        String imei = DeviceUtils.getImei(context);
        String androidId = DeviceUtils.getAndroidId(context);
        String oaId = XiguaHelper.getXiguaAccount();


        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(imei)) {

            builder.append("&")
                    .append("imei")
                    .append("=")
                    .append(imei);
        }

        if (!TextUtils.isEmpty(androidId)) {
            builder.append("&")
                    .append("androidId")
                    .append("=")
                    .append(androidId);
        }

        if (!TextUtils.isEmpty(oaId)) {
            builder.append("&")
                    .append("oaId")
                    .append("=")
                    .append(oaId);
        }


        // appCate=5 is always appended, so the result is never empty.
        builder.append("&")
                .append("appCate")
                .append("=")
                .append(5);

        return builder.toString();
    }

}
