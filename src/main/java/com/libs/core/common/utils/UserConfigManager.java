/*
 * A process-wide holder for two server-sent strings. They live only in memory and are null until
 * the setters run.
 */
package com.libs.core.common.utils;

import android.text.TextUtils;

/**
 * 服务端下发的用户配置：微信小程序的原始 id（name）和页面路径（path）
 */
public class UserConfigManager {

    private static final UserConfigManager instance = new UserConfigManager();

    private String name;
    private String path;

    public static UserConfigManager getInstance() {
        return instance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * 配置是否已下发
     */
    public boolean isLoaded() {
        // Only name decides whether the config is loaded; path may still be null, and its getter
        // returns "" then.
        return !TextUtils.isEmpty(name);
    }

    public String getMiniProgramUserName() {
        return name;
    }

    public String getMiniProgramPath() {
        return path == null ? "" : path;
    }
}
