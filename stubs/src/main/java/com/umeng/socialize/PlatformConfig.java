// Stand-in for the UMeng share SDK: the app keys set per platform; a platform counts as configured once it has both.
package com.umeng.socialize;

import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Only WeChat and its timeline can get keys here, both through setWeixin; unlike UMeng, there is
 * no QQ or Weibo setter, so those entries stay unconfigured.
 */
public class PlatformConfig {

    public static Map<SHARE_MEDIA, Platform> configs = new HashMap<>();
    public static String wxFileProvider;

    static {
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            configs.put(media, new APPIDPlatform(media));
        }
    }

    public interface Platform {
        SHARE_MEDIA getName();

        boolean isConfigured();
    }

    public static class APPIDPlatform implements Platform {
        private final SHARE_MEDIA media;
        public String appId;
        public String appkey;

        public APPIDPlatform(SHARE_MEDIA media) {
            this.media = media;
        }

        @Override
        public SHARE_MEDIA getName() {
            return media;
        }

        @Override
        public boolean isConfigured() {
            return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appkey);
        }
    }

    public static void setWeixin(String appId, String appSecret) {
        for (SHARE_MEDIA media : new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE}) {
            APPIDPlatform platform = (APPIDPlatform) configs.get(media);
            platform.appId = appId;
            platform.appkey = appSecret;
        }
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
