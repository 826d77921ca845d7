/*
 * Process-wide holder of the current login token. The volatile field makes a token set on one
 * thread visible to reads on others.
 */
package com.quavivia.pbase.network;

/**
 * 行情数据接口的登录 token，由 TokenInterceptor 在 token 失效后刷新
 */
public class TokenManager {

    private static final TokenManager instance = new TokenManager();

    private volatile String token = "";

    public static TokenManager getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // Null is stored as empty, so getToken never returns null.
        this.token = token == null ? "" : token;
    }
}
