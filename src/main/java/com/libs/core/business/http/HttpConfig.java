/*
 * Keeps process-wide request settings in one lazily created singleton: debug flag, version,
 * channel, an extra server address and a list of interceptors. Most setters return this, so they
 * can be chained at startup. Version and channel read back as empty strings when unset or null.
 * The personal recommendation switch is not held in memory; each call reads or writes it through
 * SpManager. The static address methods forward to UrlConfig, so an API base override there moves
 * these addresses as well.
 */
package com.libs.core.business.http;

import android.text.TextUtils;

import com.libs.core.common.manager.SpManager;
import com.libs.core.common.utils.AppContext;
import com.libs.core.common.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

/**
 * 网络请求的公共配置：版本号、渠道、设备信息和附加的拦截器
 */
public class HttpConfig {

    private static final String KEY_PERSONAL_RECOMMEND = "http_personal_recommend";

    /**
     * volatile is required for the double-checked locking in getInstance, so no thread sees a
     * partly built object.
     */
    private static volatile HttpConfig instance;

    private boolean debug;
    private String version = "";
    private String channel = "";
    private String serverUrl;
    /**
     * 项目编号
     */
    private int project = 1;
    /**
     * 设备类型，1 为 Android
     */
    private int device = 1;
    /**
     * getInterceptors hands this list out as is, so a caller that changes it changes this config.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();

    private HttpConfig() {
    }

    public static HttpConfig getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, under the
        // lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (HttpConfig.class) {
                if (instance == null) {
                    instance = new HttpConfig();
                }
            }
        }
        return instance;
    }

    public HttpConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public HttpConfig setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public HttpConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

    /**
     * 拦截器由 RetrofitManager 在创建 OkHttpClient 时加入，须在第一次请求前添加
     */
    public HttpConfig addInterceptor(Interceptor interceptor) {
        // Null is dropped, but duplicates are kept, so adding the same interceptor twice puts it
        // in the chain twice.
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
        return this;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /**
     * 需要添加公共参数的地址前缀：各业务服务地址和下发的服务地址
     */
    public List<String> getCommonParamUrls() {
        // A fresh list is built from UrlConfig on each call, so it follows any API base override.
        // With an override set, the first four entries are the same string.
        List<String> urls = new ArrayList<>();
        urls.add(UrlConfig.getBaseUrl());
        urls.add(UrlConfig.getDataHost());
        urls.add(UrlConfig.getLiveHost());
        urls.add(UrlConfig.getChatHost());
        // serverUrl is appended only when it is neither null nor empty.
        if (!TextUtils.isEmpty(serverUrl)) {
            urls.add(serverUrl);
        }
        return urls;
    }

    public String getAndroidId() {
        // Without an application context this returns an empty string instead of calling
        // DeviceUtils.
        return AppContext.getInstance().getContext() == null ? "" : DeviceUtils.getAndroidId(AppContext.getInstance().getContext());
    }

    public String getImei() {
        return AppContext.getInstance().getContext() == null ? "" : DeviceUtils.getImei(AppContext.getInstance().getContext());
    }

    public String getOaid() {
        return "";
    }

    public int getProject() {
        return project;
    }

    public int getDevice() {
        return device;
    }

    /**
     * 是否开启个性化推荐，默认开启，保存在 SharedPreferences
     */
    public boolean isPersonalRecommend() {
        // The default true applies until setPersonalRecommend has written a value.
        return SpManager.getBoolean(KEY_PERSONAL_RECOMMEND, true);
    }

    public void setPersonalRecommend(boolean personalRecommend) {
        SpManager.putBoolean(KEY_PERSONAL_RECOMMEND, personalRecommend);
    }

    /**
     * 公共参数 prefer：个性化推荐开关
     */
    public boolean isPrefer() {
        return isPersonalRecommend();
    }

    // ---------------- 地址 ----------------

    public static String getBaseUrl() {
        return UrlConfig.getBaseUrl();
    }

    /**
     * Returns the same address as getBaseUrl.
     */
    public static String getCommonUrl() {
        return UrlConfig.getBaseUrl();
    }

    public static String getYingStockUrl() {
        return UrlConfig.getYingStockUrl();
    }

    public static String getUserUrl() {
        return UrlConfig.getUserUrl();
    }

    public static String getAppCate() {
        return UrlConfig.getAppCate();
    }

    public static String getAppName() {
        return UrlConfig.getAppName();
    }

    public static String getSignKey() {
        return UrlConfig.getSignKey();
    }

    public static String getPrivacyUrl() {
        // The path has no leading slash because the H5 host from UrlConfig always ends with "/".
        return h5("xigua/xieyi/privacyStatement.html");
    }

    public static String getThirdCollectUrl() {
        return h5("xigua/xieyi/thirdCollect.html");
    }

    public static String getPersonalInfoListUrl() {
        return h5("xigua/xieyi/personalInfoList.html");
    }

    public static String getStockSchoolMoreUrl() {
        return h5("xigua/school/index.html");
    }

    /**
     * Plain concatenation with no slash handling, unlike UrlConfig.getHDWebUrl, so the path must
     * not start with "/".
     */
    private static String h5(String path) {
        return UrlConfig.getH5Host() + path;
    }
}
