// Stand-in for the UMeng share SDK: per-request options; the stand-in authorizes on every profile request anyway.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
