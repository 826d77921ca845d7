/*
 * Static run-mode switches; setDebugMode keeps isDebug and DEBUG equal, but writing either field
 * directly does not.
 */
package com.libs.core.business;

/**
 * 应用运行模式配置
 */
public class AppConfig {

    /**
     * 是否调试模式，由 setDebugMode 设置
     */
    public static boolean isDebug = false;

    /**
     * 与 isDebug 相同，供旧代码读取
     */
    public static boolean DEBUG = false;

    /**
     * 开发者模式，只在开发时手动打开
     */
    public static boolean DEVELOPER_MODE = false;

    public static void setDebugMode(boolean debug) {
        isDebug = debug;
        DEBUG = debug;
    }
}
