/*
 * Eager singleton whose getCommonParams returns TokenManager's current token at call time. Nothing
 * is cached here, so a refreshed token shows up on the next call.
 */
package com.quavivia.pbase.http;

import com.quavivia.pbase.network.TokenManager;

/**
 * 行情数据接口的公共参数：当前登录 token，作为 token 请求头
 */
public class JPBHttpCommonParamsProxy {

    private static final JPBHttpCommonParamsProxy instance = new JPBHttpCommonParamsProxy();

    public static JPBHttpCommonParamsProxy getInstance() {
        return instance;
    }

    public String getCommonParams() {
        return TokenManager.getInstance().getToken();
    }
}
