/*
 * Runs application start-up. It stores the Application, sets version and channel values, prepares
 * key-value storage and reads whether the privacy agreement was accepted. Umeng pre-init and
 * analytics setup always run, with the agreement flag passed to analytics. The remaining SDKs
 * start in initSdks, which init calls only when the flag is already true and which is public, so
 * it can also be called separately. The static application field must be set before the other
 * methods run, since nearly every step passes it on. The server URL arrives asynchronously through
 * a UrlLoader callback and is kept both here and in HttpConfig.
 */
package com.quavivia.yingstock.xigua.helper;

import android.app.Application;
import android.os.Process;

import cn.jiguang.api.JCoreInterface;

import com.bun.miitmdid.core.JLibrary;
import com.quavivia.yingstock.AppApplication;
import com.quavivia.yingstock.SplashActivity;
import com.quavivia.yingstock.business.customer.CustomerChatActivity;
import com.quavivia.yingstock.common.utils.UrlLoader;
import com.quavivia.yingstock.jpush.JPushManager;
import com.quavivia.yingstock.live.AppStackManager;
import com.raltarel.emchat.ChatManager;
import com.elvemex.floating.FloatingManager;
import com.libs.core.business.analytics.AnalyticsBridge;
import com.libs.core.business.http.HttpConfig;
import com.libs.core.business.http.client.RetrofitManager;
import com.libs.core.common.utils.AppInfoUtils;
import com.lib.mvvm.util.Logger;
import com.networkbench.agent.impl.NBSAppAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

/**
 * 程序初始化
 */
public class AppInitializer {

    private static final String TAG = "d";

    public static boolean debugMode;
    private static String serverUrl;
    public static String versionName;
    public static int versionCode;
    public static String channel = "yingyongbao";// 渠道号


    private static boolean enabledFlag = true;
    public static Application application;

    public static String getServerUrl() {
        return serverUrl;
    }

    /**
     * Order matters here: initConstants reads the channel from the manifest through application,
     * and the credentials and KvStore then use those values, so application has to be assigned
     * first.
     */
    public static void init(AppApplication app) {
        // 保存
        application = app;

        // 初始化版本和渠道号
        initConstants();

        // Receives the versionName and channel just set by initConstants, not the field's initial
        // default.
        RetrofitManager.setCredentials(versionName, channel);

        KvStore.init(AppInitializer.application);

        // hasAgree controls both how analytics is initialized and whether initSdks runs now.
        boolean hasAgree = KvStore.getBool(SplashActivity.getPrivacyResultKey());

        // 初始化Umeng 预加载
        initUmengPreInit();
        // 初始化统计
        initAnalytics(hasAgree);

        if (hasAgree) {
            initSdks();
        }
    }

    /**
     * Starts the consent-gated SDKs one after another. An exception from the device-identifier
     * library's init is caught and printed so the later steps still run; exceptions from the other
     * steps are not caught here.
     */
    public static void initSdks() {

        // 初始化 miitmdid
        try {
            JLibrary.InitEntry(application);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 初始化Umeng
        initUmengInit();
        // 初始化 NBS 监控
        initNewRelic();
        // 初始化客服聊天
        initChat();
        // 启动统计
        AnalyticsBridge.getInstance().start();
        JCoreInterface.setWakeEnable(AppInitializer.application, false);
        JPushManager.getInstance().init(AppInitializer.application);
        AppApplication.getInstance().initQuote();
        // 获取服务地址
        new UrlLoader(logCallback).load(AppInitializer.application.getApplicationContext());

        //初始化浮窗
        FloatingManager.setDebug(false);
        FloatingManager.init(application);
        AppApplication.initCallbacks();
    }


    /**
     * Version values are fixed here. channel overwrites the "yingyongbao" initial value with the
     * result of the UMENG_CHANNEL manifest meta-data lookup, so that initial value only lasts
     * until init runs.
     */
    private static void initConstants() {
        debugMode = false;
        versionName = "2.41.0";
        versionCode = 137;
        channel = AppInfoUtils.getMetaValue(application, "UMENG_CHANNEL");
    }


    /**
     * 分享回调配置
     */
    private static void initShareConfig() {
        //微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // Authority built from the package name, for example package com.example.app gives
        // "com.example.app.fileprovider".
        PlatformConfig.setWXFileProvider(application.getPackageName() + ".fileprovider");
    }


    /**
     * 友盟预初始化
     */
    private static void initUmengPreInit() {
        // Only the main process pre-initializes Umeng and the share config; other processes skip
        // it, as decided by isMainProcess from the current pid.
        if (isMainProcess()) {
            //用于友盟调试
            UMConfigure.setLogEnabled(debugMode);
            //参数1：上下文
            //参数2：应用在友盟后台申请的 App key
            //参数3：渠道
            String appKey = AppInfoUtils.getMetaValue(application, "UMENG_APPKEY");
            Logger.info(TAG, "UMeng  appkey = " + appKey + "   channel = " + channel);

            // Pre-init uses the UMENG_APPKEY meta-data value and the current channel; the full
            // init follows later in initUmengInit once initSdks runs.
            UMConfigure.preInit(application, appKey, channel);
            initShareConfig();
        }
    }


    /**
     * 友盟初始化
     */
    private static void initUmengInit() {
        // Same main-process guard as the pre-init, so secondary processes never fully initialize
        // Umeng either.
        if (isMainProcess()) {
            UMConfigure.setLogEnabled(debugMode);
            UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }


    /**
     * 初始化客服聊天功能
     */
    private static void initChat() {
        ChatManager.getInstance().init(application, CustomerChatActivity.class);
    }

    /**
     * 服务地址回调
     */
    private static UrlLoader.UrlCallback logCallback = new UrlLoader.UrlCallback() {
        @Override
        public void onUrl(String url) {
            serverUrl = url;
            HttpConfig.getInstance().setServerUrl(serverUrl);
        }
    };


    /**
     * 初始化 NBS 监控
     */
    private static void initNewRelic() {
        NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY")
                .enableLogging(true)
                .start(application);
        NBSAppAgent.setLogging(300);
    }


    /**
     * 初始化统计
     *
     * @param hasAgree 是否已同意隐私协议
     */
    private static void initAnalytics(boolean hasAgree) {
        // The channel is handed to the analytics bridge before its init call, and the stored
        // privacy result is passed straight through.
        AnalyticsBridge.getInstance().setChannel(channel);
        AnalyticsBridge.getInstance().init(application, hasAgree, debugMode);
    }

    /**
     * Compares this process's pid with what AppStackManager considers the main process; needs
     * application to be set already.
     */
    public static boolean isMainProcess() {
        int cur = Process.myPid();
        return AppStackManager.getInstance().isMainProcess(application, cur);
    }

    public static void setDebugMode(boolean debugMode) {
    }

    private static int processId = 0;
    /**
     * Only pid is stored; getProcessId returns it as a decimal string, "0" until this is called.
     */
    public static void setProcessId( boolean isMainProcess ,int pid ) {
        processId = pid;
    }
    public static String getProcessId(){

        return processId + "";
    }

    public static boolean isEnabled() {
        return enabledFlag;
    }
}
