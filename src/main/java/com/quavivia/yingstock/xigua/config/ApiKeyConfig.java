/*
 * Holds two key and secret pairs as static constants, and getKey returns primaryKey from each
 * branch of its AppConfig.DEVELOPER_MODE check.
 */
package com.quavivia.yingstock.xigua.config;

import com.libs.core.business.AppConfig;

public class ApiKeyConfig {
    //共用key的
    public static final String primaryKey = "YOUR_API_KEY";
    public static final String primarySecret = "YOUR_API_SECRET";

    //单独key的
    public static final String backupKey = "YOUR_API_KEY";
    public static final String backupSecret = "YOUR_API_SECRET";

    /**
     * 开发模式与正式环境都返回共用key
     */
    public static String getKey(){
        if(AppConfig.DEVELOPER_MODE){
            return primaryKey;
        }else{
            return primaryKey;
        }

    }

}
