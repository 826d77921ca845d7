// Stand-in for the UMeng share SDK: the platforms the app shares to and signs in with.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA;

    public SnsPlatform toSnsPlatform() {
        SnsPlatform platform = new SnsPlatform();
        platform.mKeyword = toString();
        platform.mPlatform = this;
        return platform;
    }
}
